/*
 * Exposes, as observable state, an index range of one block of blockSize items plus blockPadding
 * on each side around the current index. The constructor and update compute the range the same
 * way, and update writes the state cell only when the index moves.
 */
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class WindowedRangeState implements ValueState {
    public final byte blockSize;
    public final short blockPadding;

    public WindowedRangeState(int index, int size, int padding) {
        this.blockSize = (byte) size;

        this.blockPadding = (short) padding;

        // Start of the block that contains the index
        int start = index / size * size;
        // With index 7, size 5 and padding 2, start is 5 and the range is 3 until 12; the lower
        // end is clamped at 0.
        IntRange range = RangesKt.until(Math.max(start - padding, 0), start + size + padding);
        this.rangeState = new StateCell(range, EqualityPolicy.DEFAULT);
        this.currentIndex = index;
    }

    public final void update(int index) {
        int current = this.currentIndex;
        // A repeated index leaves the state cell unwritten, so observers only see changes.
        if (index != current) {
            this.currentIndex = index;
            byte size = this.blockSize;
            int start = index / size * size;
            int padding = this.blockPadding;
            IntRange range = RangesKt.until(Math.max(start - padding, 0), start + size + padding);
            this.rangeState.setValue(range);
        }
    }

    public int currentIndex;
    public final StateCell rangeState;

    @Override
    public final Object getValue() {
        return (IntRange) this.rangeState.getValue();
    }
}
