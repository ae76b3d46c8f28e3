/*
 * Continuation subclass that passes both constructor arguments straight to BaseContinuation.
 */
package unnamed;

public final class ScopedContinuation extends BaseContinuation {
    public ScopedContinuation(int i, byte b) {
        super(i, b);
    }
}
