/*
 * A singleton supplier, described as a reference to DefaultInstance's no-argument constructor,
 * that returns a new DefaultInstance on every invoke call.
 */
package unnamed;

public final class NewInstanceFactory extends FunctionReferenceBase implements Supplier {

    public static final NewInstanceFactory INSTANCE = new NewInstanceFactory(0, DefaultInstance.class, "<init>", "<init>()V", 0);

    @Override
    public final Object invoke() {
        return new DefaultInstance();
    }

    public NewInstanceFactory(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
}
