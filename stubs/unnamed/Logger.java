package unnamed;

/**
 * Stand-in for the library logging helper under the name Logger (only what the files in the
 * build call).
 */
public final class Logger {
    /** The kind of the lambda it also stands for (an arrangement's alignment carrier). */
    public final byte kind;

    private Logger() {
        this((byte) 0);
    }

    public Logger(byte kind) {
        this.kind = kind;
    }

    /** Logs an error. */
    public static void error(String message) {
        android.util.Log.e("EvnoVik", message);
    }

    /** Reached only after a throw helper: does nothing. */
    public static void reportMissing() {
    }

    /** A failed require(...): throws. */
    public static void requireFailed(String message) {
        throw new IllegalArgumentException(message);
    }

    /** A failed check(...): throws. */
    public static void checkFailed(String message) {
        throw new IllegalStateException(message);
    }

    /** An illegal argument: throws. */
    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Reports an error the caller then steps over. */
    public static void logError() {
        System.err.println("error: " + new Throwable().getStackTrace()[1]);
    }

    /** Logs a warning. */
    public static void warn(String message) {
        System.err.println("warning: " + message);
    }
}
