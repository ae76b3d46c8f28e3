/*
 * Saves a resumed result, sets the label's sign bit, and re-enters the owner's resume, passing
 * itself.
 */
package unnamed;

public final class ContinuationWrapper extends LoadRequest {
    public Object result;
    public final Owner owner;
    public int label;

    public ContinuationWrapper(Owner owner, LoadRequest continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(null, null, this);
    }
}
