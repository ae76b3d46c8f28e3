package unnamed;

/**
 * Compose stand-in's piece for OffsetMapping under the name OffsetMapper.
 */
public interface OffsetMapper {
    /** The offset in the original text of an offset in the shown text. */
    int toOriginal(int offset);
}
