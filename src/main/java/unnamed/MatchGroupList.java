/*
 * A list view over one of two sources: a regex match, whose groups become the elements, or another
 * list. kind, fixed by the constructor used, picks the source, and each override switches on it,
 * otherwise deferring to the base list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class MatchGroupList extends BaseList {

    /**
     * Set to 0 for the match-group view and 1 for the list view. Because the constructors set no
     * other value, default branches mean kind 1 in contains, get, indexOf, lastIndexOf and
     * getSize, but kind 0 in the iterator methods.
     */
    public final byte kind;
    public final Object source;

    public MatchGroupList(List list) {
        super(0);
        this.kind = 1;
        this.source = list;
    }

    public MatchGroupList(MatchResultHolder matchResultHolder) {
        super(0);
        this.kind = 0;
        this.source = matchResultHolder;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                // Group values are strings, so any non-string, null included, is reported absent
                // without searching.
                if (!(obj instanceof String)) {
                    return false;
                }
                return super.contains((String) obj);
            default:
                return super.contains(obj);
        }
    }

    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                String group = ((MatchResultHolder) this.source).matcher.group(i);
                // A group that did not take part in the match yields an empty string rather than
                // null; index 0 is the whole match.
                return group == null ? "" : group;
            default:
                return ((List) this.source).get(Indices.wrapIndex(i, this));
        }
    }

    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.indexOf((String) obj);
            default:
                return super.indexOf(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 1:
                // Only the list view gets a MatchGroupIterator, while the match view uses the base
                // list's iterator.
                return new MatchGroupIterator(this, 0);
            default:
                return super.iterator();
        }
    }

    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof String)) {
                    return -1;
                }
                return super.lastIndexOf((String) obj);
            default:
                return super.lastIndexOf(obj);
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 1:
                return new MatchGroupIterator(this, 0);
            default:
                return super.listIterator();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // groupCount leaves out group 0, hence the +1. A pattern with two capture groups
                // gives a size of 3.
                return ((MatchResultHolder) this.source).matcher.groupCount() + 1;
            default:
                return ((List) this.source).size();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 1:
                return new MatchGroupIterator(this, i);
            default:
                return super.listIterator(i);
        }
    }
}
