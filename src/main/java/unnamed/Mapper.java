package unnamed;

public interface Mapper {
    /**
     * Maps a Continuation2 to a result of any type in one call.
     */
    Object apply(Continuation2 continuation);
}
