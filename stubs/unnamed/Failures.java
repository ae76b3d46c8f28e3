package unnamed;

/**
 * Stand-in for the library's failure helpers under the name Failures (what the files in the
 * build call).
 */
public final class Failures {
    /** The kind of the lambda it also stands for (an arrangement's alignment carrier). */
    public final byte kind;

    private Failures() {
        this((byte) 0);
    }

    public Failures(byte kind) {
        this.kind = kind;
    }

    /** A failed check with a value: throws IllegalStateException. */
    public static void illegalState(String message, Object value) {
        throw new IllegalStateException(message + value);
    }

    /** A failed require: throws IllegalArgumentException. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed precondition: throws IllegalStateException (a throw helper). */
    public static void report() {
        throw new IllegalStateException("Precondition failed");
    }
}
