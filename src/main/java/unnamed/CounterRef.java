/*
 * A mutable int box, starting at 0, that lambdas can update while the chat items are built.
 */
package unnamed;

/** While the chat items are built: how many unread dividers were added (one at most). */
public final class CounterRef {
    public int value;
}
