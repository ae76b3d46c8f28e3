/*
 * Holds one StateBuffer under two fields that point to the same object, a dirty flag that starts
 * false and a store that starts null.
 */
package unnamed;

public final class ViewStateHolder {
    public final StateBuffer buffer = new StateBuffer((byte) 14);
    public final StateBuffer bufferAlias;
    public boolean dirty;
    public StoreBase store;

    public ViewStateHolder() {
        StateBuffer stateBufferCopyOf = this.buffer;
        this.bufferAlias = stateBufferCopyOf;
    }
}
