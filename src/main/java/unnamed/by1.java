package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The continuation frame of CharsetDecodingFlow.i: result g, label h (sign bit set on resume), the saved collector i. */
public final class by1 extends ContinuationImpl {
    public final CharsetDecodingFlow owner;
    public Object g;
    public int h;
    public b41 i;

    public by1(CharsetDecodingFlow owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        g = result;
        h |= Integer.MIN_VALUE;
        return owner.i(null, this);
    }
}
