/*
 * Holds one mutable field, lastDay, which starts null.
 */
package unnamed;

/** While the chat items are built: the day of the last item added (a new day adds a day row). */
public final class ListItemState {
    public String lastDay;
}
