package unnamed;

import java.util.ArrayList;

/**
 * Compose stand-in's piece for Compose's MutableIntervalList: item intervals and their total size.
 */
public final class IntervalList {
    /** The number of items over all intervals. */
    public int size;
    private final ArrayList<IntervalEntry> intervals = new ArrayList<>();

    /** Adds an interval of count items holding content. */
    public void addInterval(int count, Object content) {
        // Compose rejects a negative count and skips a zero count; this stub adds either.
        intervals.add(new IntervalEntry(size, count, content));
        size += count;
    }

    /** The interval holding the item at index. */
    public IntervalEntry get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
        }
        for (IntervalEntry entry : intervals) {
            if (index < entry.startIndex + entry.size) {
                return entry;
            }
        }
        throw new IndexOutOfBoundsException("Index " + index + ", size " + size);
    }
}
