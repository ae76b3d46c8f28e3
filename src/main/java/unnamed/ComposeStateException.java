/*
 * An IllegalStateException that carries only a message; getCause always returns null.
 */
package unnamed;

public final class ComposeStateException extends IllegalStateException {
    @Override
    public final Throwable getCause() {
        return null;
    }

    public ComposeStateException(String message) {
        super(message);
    }
}
