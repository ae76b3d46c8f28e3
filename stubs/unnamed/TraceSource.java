package unnamed;

/**
 * Compose stand-in's piece for the error context an operation is given under the name TraceSource; inert.
 */
public interface TraceSource {
    /** The composition stack trace above the group being written. */
    java.util.List buildTrace(Integer group);

    boolean isTracing();
}
