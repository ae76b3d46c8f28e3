package unnamed;

/** Stand-in for Compose runtime's empty stack trace constant. */
public final class StackTraces {
    public static final StackTraceElement[] EMPTY = new StackTraceElement[0];
}
