/*
 * Maps a position in a reversed view to the matching position in the backing list, throwing for
 * any position outside the list.
 */
package unnamed;

import java.util.List;

/**
 * Index arithmetic of kotlin's reversed list views.
 */
public final class Indices {
    private Indices() {
    }

    /**
     * Maps element index i of a reversed view to the index in the underlying list: 0 is the last
     * element. An index outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public static int wrapIndex(int i, List list) {
        int lastIndex = list.size() - 1;
        // For size 5, i 0 maps to 4 and i 4 maps to 0; an empty list gives lastIndex -1, so every
        // i throws.
        if (i >= 0 && i <= lastIndex) {
            return lastIndex - i;
        }
        throw new IndexOutOfBoundsException("Element index " + i + " must be in range [0.." + lastIndex + "].");
    }
}
