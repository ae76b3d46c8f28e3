package unnamed;

/**
 * Stand-in for the library's failure helpers under the name Failures (what the files in the
 * build call).
 */
public final class Failures {
    private Failures() {
    }

    /** A failed precondition: throws IllegalStateException (a throw helper). */
    public static void report() {
        throw new IllegalStateException("Precondition failed");
    }
}
