package unnamed;

/**
 * Compose stand-in's piece for one interval of an IntervalList (Compose's IntervalList.Interval).
 */
public final class IntervalEntry {
    public final int startIndex;
    public final int size;
    public final Object content;

    public IntervalEntry(int startIndex, int size, Object content) {
        this.startIndex = startIndex;
        this.size = size;
        this.content = content;
    }
}
