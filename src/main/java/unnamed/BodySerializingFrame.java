/*
 * Keeps emitWith's place across a suspension in downstream. When resumed, invokeSuspend stores the
 * result and sets the label's sign bit, so emitWith reuses this frame instead of wrapping a new
 * one. It then re-enters emitWith with a null value, and the saved label picks the step that
 * continues.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation frame of BodySerializingCollector.emitWith: the result, the label (sign bit set on
 * resume) and the saved collector.
 */
public final class BodySerializingFrame extends ContinuationImpl {
    public final BodySerializingCollector owner;
    public Object result;
    public int label;
    public ContinuationFlowCollector collector;

    public BodySerializingFrame(BodySerializingCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        return owner.emitWith(null, this);
    }
}
