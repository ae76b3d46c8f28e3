/*
 * Passes the completion continuation to ContinuationImpl, which resumes it with the frame's
 * result, and adds the two app interfaces so that one frame object fits all three types.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl, the frame of a compiled suspend function, under the name the tree
 * uses. It is also a ContinuationHandle and a SuspendContinuation, the tree's
 * other names for kotlin's Continuation, so a frame can be handed on under any of them.
 */
public abstract class LoadRequest extends ContinuationImpl implements ContinuationHandle, SuspendContinuation {
    public LoadRequest(Continuation completion) {
        super(completion);
    }
}
