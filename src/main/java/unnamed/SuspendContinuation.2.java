package unnamed;

/**
 * Holds state between suspensions for target.execute. label records where to resume, and
 * spilledValue keeps a value across the suspension.
 */
public final class SuspendContinuation extends LoadRequest {
    public Object result;

    public int label;

    public Object spilledValue;

    public final SuspendTarget target;

    public SuspendContinuation(SuspendTarget target, Continuation2 continuation2) {
        super(continuation2);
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
