/*
 * Returns the value fixed at construction for every request, ignoring the graph and kind.
 */
package unnamed;

public final class ConstantProvider implements Provider {
    public final byte kind;
    public final Object value;

    public ConstantProvider(Object obj, byte kind) {
        this.kind = kind;
        this.value = obj;
    }

    @Override
    public final Object provide(ComponentGraph componentGraph) {
        return this.value;
    }
}
