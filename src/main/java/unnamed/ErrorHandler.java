/*
 * Adapts a Function1 to failure handling: handle and report both pass the throwable to invoke, and
 * onCancelling is false unless overridden.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 as a handler of a failure, e.g. (IOException) -> Unit; invoke is the one
 * member.
 */
public interface ErrorHandler extends Function1, ErrorReporter {
    /** Whether the handler runs on cancelling rather than on completion. */
    default boolean onCancelling() {
        return false;
    }

    /** The failure handed to the handler. */
    default void handle(Throwable error) {
        invoke(error);
    }

    @Override
    default void report(Throwable error) {
        invoke(error);
    }
}
