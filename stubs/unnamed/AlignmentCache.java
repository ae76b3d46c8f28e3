package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compose stand-in's piece for the cached alignment-line positions of a measurable.
 */
public final class AlignmentCache {
    public final Map<AlignmentKey, Integer> values = new HashMap<>();

    public void record(int position, AlignmentKey alignmentLine) {
        values.put(alignmentLine, position);
    }
}
