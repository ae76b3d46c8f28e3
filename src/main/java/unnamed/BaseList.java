/*
 * Abstract read-only list base; subclasses supply size and get, as AbstractList requires.
 */
package unnamed;

import kotlin.collections.AbstractList;

/**
 * Kotlin's read-only AbstractList under the name MatchGroupList extends. The int argument is not
 * used.
 */
public abstract class BaseList extends AbstractList {
    public BaseList(int unused) {
    }
}
