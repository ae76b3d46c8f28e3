/*
 * Abstract Ordering base; subclasses supply compare, which Guava's Ordering helpers build on.
 */
package unnamed;

import com.google.common.collect.Ordering;

/**
 * Guava's Ordering under the name ComparableOrdering extends. The int argument is not used.
 */
public abstract class BaseOrdering extends Ordering {
    public BaseOrdering(int unused) {
    }
}
