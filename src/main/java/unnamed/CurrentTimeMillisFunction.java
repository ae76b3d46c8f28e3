/*
 * Zero-argument Supplier that reads the wall clock through System.currentTimeMillis and returns
 * the value boxed as a Long.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionReference implements Supplier {
    /**
     * Shared instance whose reference metadata names System.currentTimeMillis with arity 0.
     */
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
