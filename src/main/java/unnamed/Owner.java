/*
 * Implementations receive the frame as the continuation; dispose defaults to doing nothing, so an
 * implementation need only override resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function of two arguments in its compiled form: resume returns the result or
 * COROUTINE_SUSPENDED. ContinuationWrapper is its frame.
 */
public interface Owner {
    Object resume(Object first, Object second, Continuation continuation);

    /** FunctionDispatcher kind 17 disposes an owner; a frame's owner holds nothing to release. */
    default void dispose() {
    }
}
