/*
 * Starts a ReverseIterator over MatchGroupList's source at the given index, casting the source to
 * List.
 */
package unnamed;

import java.util.List;

/**
 * The iterator of MatchGroupList kind 1: a ReverseIterator over the wrapped list.
 */
public final class MatchGroupIterator extends ReverseIterator {
    public MatchGroupIterator(MatchGroupList list, int index) {
        super((List) list.source, index);
    }
}
