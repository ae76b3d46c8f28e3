package unnamed;

/**
 * Compose stand-in's piece for AlignmentLine under the name AlignmentKey.
 */
public class AlignmentKey {
}
