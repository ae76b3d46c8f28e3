/*
 * Calls onLoadMore from composition when count or canLoadMore changed since the previous pass,
 * loading is allowed and the list has at least one item.
 */
package unnamed;

/**
 * Load-more for a lazy list: when its last item is shown and more can be loaded, onLoadMore runs
 * once for that item count. Nothing scrolls in the stand-in, so every item counts as shown.
 */
public final class ListPaging {
    private ListPaging() {
    }

    public static void observe(ListRetainer listState, int count, boolean canLoadMore, Supplier onLoadMore, int threshold, Composer composer, int changed) {
        composer.startReplaceGroup(-1196380520);
        // The non-short-circuit | makes both changed calls record their values on every pass.
        boolean keyChanged = composer.changed(count) | composer.changed(canLoadMore);
        if (keyChanged && canLoadMore && count > 0) {
            onLoadMore.invoke();
        }
        composer.endReplaceGroup();
    }
}
