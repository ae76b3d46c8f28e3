package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspend function of two arguments in its compiled form: resume returns the result or
 * COROUTINE_SUSPENDED. ContinuationWrapper is its frame.
 */
public interface Owner {
    Object resume(Object first, Object second, Continuation continuation);
}
