/*
 * Immutable value holding a selection's start anchor, its end anchor and whether the handles have
 * crossed. Equality, hashing and the text form all use these three fields, and copy$default builds
 * a changed copy without touching the original.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Selection {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public Selection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Each set bit of mask keeps the existing field instead of the argument: 1 keeps start, 2
     * keeps end and 4 keeps handlesCrossed. For example, mask 5 keeps start and handlesCrossed and
     * takes the new end.
     */
    public static Selection copy$default(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        SelectionAnchor newStart = (mask & 1) != 0 ? selection.start : start;
        SelectionAnchor newEnd = (mask & 2) != 0 ? selection.end : end;
        if ((mask & 4) != 0) {
            handlesCrossed = selection.handlesCrossed;
        }
        // getClass throws NullPointerException when selection is null, before any copy is made.
        selection.getClass();
        return new Selection(newStart, newEnd, handlesCrossed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Selection)) {
            return false;
        }
        Selection selection = (Selection) other;
        return Intrinsics.areEqual(this.start, selection.start) && Intrinsics.areEqual(this.end, selection.end) && this.handlesCrossed == selection.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // With a start hash of 1, an end hash of 2 and handlesCrossed true: (2 + 1 * 31) * 31 =
        // 1023, and adding 1231 gives 2254.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ')';
    }
}
