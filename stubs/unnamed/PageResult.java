package unnamed;

import java.util.List;

/**
 * Compose stand-in's piece for a lazy grid line (Compose's LineConfiguration) under the name
 * PageResult: its first item and the items' spans.
 */
public final class PageResult {
    public final int firstItemIndex;
    public final List spans;

    public PageResult(int firstItemIndex, List spans) {
        this.firstItemIndex = firstItemIndex;
        this.spans = spans;
    }
}
