/*
 * A singleton whose defaultSpec returns a new SizedSpec(1.0f, false) on every call.
 */
package unnamed;

public final class SpecHolder {
    public static final SpecHolder INSTANCE = new SpecHolder();

    public final ImageSpec defaultSpec() {
        return new SizedSpec(1.0f, false);
    }
}
