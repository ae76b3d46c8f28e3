/*
 * Supplies the one value fixed at construction on every call to get.
 */
package unnamed;

public final class ConstantSupplier implements ValueProvider {
    public final Object value;

    public ConstantSupplier(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
