/*
 * Holds only flags and a map, while Compose's AlignmentLines also gathers its children's lines and
 * merges positions for the same line.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Compose stand-in's piece for a node's alignment lines (Compose's AlignmentLines) under the name
 * AlignmentState.
 */
public final class AlignmentState {
    public boolean usedDuringMeasure;
    public boolean usedDuringLayout;
    public boolean dirty;
    public final Map<AlignmentKey, Integer> values = new HashMap<>();
}
