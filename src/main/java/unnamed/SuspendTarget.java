/*
 * Lets a compiled suspend function of one argument be invoked with an explicit continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function of one argument in its compiled form: execute returns the result
 * or COROUTINE_SUSPENDED. SuspendContinuation.Frame is its frame.
 */
public interface SuspendTarget {
    Object execute(Object value, Continuation continuation);
}
