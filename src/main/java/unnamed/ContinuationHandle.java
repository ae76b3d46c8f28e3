package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's Continuation under one of the tree's names for it; LoadRequest implements it.
 */
public interface ContinuationHandle extends Continuation<Object> {
}
