/*
 * Splits the item count of a PageSource's intervals into pages of pageSize items and serves
 * placeholder lists for those pages. pageAt finds a page's start offset and item count,
 * pageIndexOf maps an item index back to its page, and bucketSize derives a bucket count from a
 * square root. pageAt shares one cached placeholder list between calls and builds a new one only
 * when the needed length changes. pageSize starts at 0 and pageIndexOf divides by it, so it must
 * be set before use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class GridLineLayout {
    public final ArrayList pages;

    public final PageSource source;
    public final ArrayList items;
    public List placeholders;

    public GridLineLayout(PageSource source) {
        this.source = source;
        ArrayList list = new ArrayList();
        list.add(new PageEntry(0, 0));
        this.pages = list;
        this.currentIndex = -1;
        this.items = new ArrayList();
        this.placeholders = kotlin.collections.CollectionsKt.emptyList();
    }

    public final int bucketSize() {
        // floor(sqrt(total / pageSize)) + 1: with 100 items and pageSize 4, sqrt(25) = 5, giving
        // 6.
        return (int) Math.sqrt((this.source.intervals.size * 1.0) / this.pageSize) + 1;
    }

    public final PageResult pageAt(int i) {
        // The count is pageSize cut down to the items left and clamped at 0. With 10 items,
        // pageSize 4 and page 2, the start is 8 and the count is 2. Pages past the end get 0.
        int v = this.pageSize;
        int val = i * v;
        int size = this.source.intervals.size - val;
        if (v > size) {
            v = size;
        }
        if (v < 0) {
            v = 0;
        }
        List value = this.placeholders;
        // The cached list is reused when its length already matches; otherwise a new list of
        // Placeholder(1L) entries replaces it.
        if (v == value.size()) {
            value = this.placeholders;
        } else {
            List list = new ArrayList(v);
            for (int ins = 0; ins < v; ins++) {
                list.add(new Placeholder(1L));
            }
            this.placeholders = list;
            value = list;
        }
        return new PageResult(val, value);
    }

    public final int pageIndexOf(int index) {
        if (this.source.intervals.size <= 0) {
            return 0;
        }
        if (index >= this.source.intervals.size) {
            // An index at or past the end is rejected.
            throw new IllegalArgumentException("ItemIndex > total count");
        }

        // Integer division, so index 9 with pageSize 4 gives page 2; an empty source gives 0
        // whatever the index.
        return index / this.pageSize;
    }

    public final int totalCount() {
        return this.source.intervals.size;
    }

    public final int itemSpan(int value) {
        IntervalEntry loadResult = this.source.intervals.get(value);
        int i = loadResult.startIndex;
        IntervalContent size = (IntervalContent) loadResult.content;

        return (int) new Placeholder(1L).packedValue;
    }

    public int totalCountField;
    public int currentIndex;
    public int firstIndex;
    public int loadedCount;
    public int pageSize;
}
