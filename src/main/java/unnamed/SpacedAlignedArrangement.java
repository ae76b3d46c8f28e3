/*
 * Places children along one axis with a fixed gap between them, then shifts the whole block by an
 * offset that the sizing strategy computes from the leftover space. arrange fills outPositions for
 * either layout direction, and arrangeLtr calls it with Ltr. Children that do not fit are clamped
 * inside totalSize, and each gap shrinks to the space left. Equality and hashing use spacing and
 * sizing.
 */
package unnamed;

public final class SpacedAlignedArrangement implements SpacingProvider, HorizontalArrangement {
    public final float spacing;
    public final SizingStrategy sizing;
    /**
     * Always equal to spacing, and exposed through getResolvedSpacing.
     */
    public final float resolvedSpacing;

    public SpacedAlignedArrangement(float spacing, SizingStrategy sizing) {
        this.spacing = spacing;
        this.sizing = sizing;
        this.resolvedSpacing = spacing;
    }

    @Override
    public final float getResolvedSpacing() {
        return this.resolvedSpacing;
    }

    @Override
    public final void arrangeLtr(ScreenDensity density, int totalSize, int[] sizes, int[] outPositions) {
        arrange(density, totalSize, sizes, Direction.Ltr, outPositions);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpacedAlignedArrangement)) {
            return false;
        }
        SpacedAlignedArrangement arrangement = (SpacedAlignedArrangement) other;
        // Compares the spacing with DpUtils.equalsDp instead of plain float equality.
        return DpUtils.equalsDp(this.spacing, arrangement.spacing) && this.sizing.equals(arrangement.sizing);
    }

    @Override
    public final int hashCode() {
        // 1231 is Boolean.hashCode(true)
        return this.sizing.hashCode() + ((Float.hashCode(this.spacing) * 31 + 1231) * 31);
    }

    @Override
    public final void arrange(ScreenDensity density, int totalSize, int[] sizes, Direction layoutDirection, int[] outPositions) {
        // With no children, outPositions is left untouched.
        if (sizes.length == 0) {
            return;
        }
        // Converts the spacing to pixels once, with the given density.
        int spacingPx = density.toPx(this.spacing);
        boolean isRtl = layoutDirection == Direction.Rtl;
        int remaining;
        if (isRtl) {
            int gap = 0;
            int index = 0;
            // Right to left, children are placed from the far edge. With totalSize 100, sizes [30,
            // 20] and spacing 10: the first child is at 70, leaving 60; the second is at 40,
            // leaving 30. The remaining space is then 30 + 10 = 40, because the last gap is not
            // needed.
            for (int size : sizes) {
                outPositions[index] = Math.max(0, totalSize - size);
                gap = Math.min(spacingPx, outPositions[index]);
                totalSize = outPositions[index] - gap;
                index++;
            }
            remaining = totalSize + gap;
        } else {
            int end = 0;
            int gap = 0;
            int index = 0;
            // Left to right with the same numbers: the first child is at 0 and the next free point
            // is 40; the second is at 40 and the next free point is 70. The remaining space is 100
            // - (70 - 10) = 40, because the trailing gap does not count.
            for (int size : sizes) {
                outPositions[index] = Math.min(end, totalSize - size);
                gap = Math.min(spacingPx, totalSize - outPositions[index] - size);
                end = outPositions[index] + size + gap;
                index++;
            }
            remaining = totalSize - (end - gap);
        }
        if (remaining > 0) {
            // For right to left, the strategy's offset is reduced by remaining. For example, an
            // offset of 0 becomes -40 and moves positions 70 and 40 to 30 and 0.
            int offset = this.sizing.offset(remaining, layoutDirection);
            if (isRtl) {
                offset -= remaining;
            }
            if (offset != 0) {
                // The shift applies to every entry of outPositions, not only the ones filled
                // above.
                int length = outPositions.length;
                for (int i = 0; i < length; i++) {
                    outPositions[i] = outPositions[i] + offset;
                }
            }
        }
    }

    @Override
    public final String toString() {
        return "Arrangement#spacedAligned(" + DpUtils.toDpString(this.spacing) + ", " + this.sizing + ")";
    }
}
