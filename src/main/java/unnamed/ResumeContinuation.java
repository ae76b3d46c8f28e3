/*
 * Keeps the flow, scope, label and last result of a suspended Coroutines.execute call, and
 * invokeSuspend re-enters execute with itself after setting the top bit of label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation extends LoadRequest {
    public ListItemState flow;
    public ScopeHolder scope;
    public int label;
    public Object result;

    public ResumeContinuation(Continuation<Object> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return Coroutines.execute(null, this);
    }
}
