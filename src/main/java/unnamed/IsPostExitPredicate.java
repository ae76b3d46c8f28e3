/*
 * Two-argument predicate over visibility states. It is true only when both the current and the
 * target state are PostExit and the owner's state is not enabled; every other combination gives
 * false.
 */
package unnamed;

public final class IsPostExitPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final TransitionOwner owner;

    public IsPostExitPredicate(TransitionOwner transitionOwner) {
        super(2);
        this.owner = transitionOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VisibilityState current = (VisibilityState) obj;
        VisibilityState target = (VisibilityState) obj2;
        VisibilityState postExit = VisibilityState.PostExit;
        return current == postExit && target == postExit && !this.owner.state.enabled;
    }
}
