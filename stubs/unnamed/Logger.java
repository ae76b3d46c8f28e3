package unnamed;

/**
 * Stand-in for the library logging helper under the name Logger (only what the files in the
 * build call).
 */
public final class Logger {
    private Logger() {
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
