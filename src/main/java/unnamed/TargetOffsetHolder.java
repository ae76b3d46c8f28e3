/*
 * Wraps one TargetOffsetState, whose target and offset setTarget writes through their set methods,
 * fetching the state from the holder on each call.
 */
package unnamed;

public final class TargetOffsetHolder {
    public final TargetOffsetState state;

    public TargetOffsetHolder(TargetOffsetState state) {
        this.state = state;
    }

    /**
     * Sets the target first, then resets the offset to 0, so the new target is taken as is.
     */
    public static void setTarget(TargetOffsetHolder holder, float target) {
        TargetOffsetState state = holder.state;
        state.target.set(target);
        state.offset.set(0.0f);
    }
}
