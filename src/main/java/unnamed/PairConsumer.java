/*
 * Callback that receives two Item values at once.
 */
package unnamed;

public interface PairConsumer {
    void accept(Item item, Item item2);
}
