/*
 * Continuation for a suspending SuspendMapper.emit call. On resumption it stores the outcome in
 * result, sets the sign bit of label, and calls emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendResumeContinuation extends LoadRequest {
    public Object result;
    public int label;
    public final SuspendMapper mapper;

    public SuspendResumeContinuation(SuspendMapper suspendMapper, Continuation<Object> continuation) {
        super(continuation);
        this.mapper = suspendMapper;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.mapper.emit(null, this);
    }
}
