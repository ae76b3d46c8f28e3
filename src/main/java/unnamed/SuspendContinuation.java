package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Receives the outcome of a suspended call through resumeWith: kotlin's Continuation under one of
 * the tree's names for it; LoadRequest implements it.
 */
public interface SuspendContinuation extends Continuation<Object> {

    CoroutineContext getContext();

    void resumeWith(Object result);

    /**
     * Holds state between suspensions for target.execute (the frame the compiled suspend function
     * keeps; nested here since the interface has the same name). label records where to resume, and
     * spilledValue keeps a value across the suspension.
     */
    final class Frame extends LoadRequest {
        public Object result;

        public int label;

        public Object spilledValue;

        public final SuspendTarget target;

        public Frame(SuspendTarget target, Continuation<Object> continuation) {
            super(continuation);
            this.target = target;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // high bit marks this continuation as being resumed
            this.label |= Integer.MIN_VALUE;
            // Re-enters the target with this continuation so it carries on from the marked label.
            return this.target.execute(null, this);
        }
    }
}
