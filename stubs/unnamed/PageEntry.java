package unnamed;

/**
 * Compose stand-in's piece for a lazy grid line bucket (Compose's LazyGridSpanLayoutProvider.Bucket)
 * under the name PageEntry.
 */
public final class PageEntry {
    public final int firstItemIndex;
    public final int firstItemKnownSpan;

    public PageEntry(int firstItemIndex, int firstItemKnownSpan) {
        this.firstItemIndex = firstItemIndex;
        this.firstItemKnownSpan = firstItemKnownSpan;
    }
}
