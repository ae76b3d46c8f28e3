package unnamed;

/**
 * Compose stand-in's piece for mutable state (Compose's SnapshotMutableStateImpl): the one class behind
 * ValueState and MutableStateHolder.
 */
public class StateCell implements MutableStateHolder {
    private final EqualityPolicy policy;
    /**
     * One field for all threads; Compose keeps records per snapshot, hiding unapplied writes.
     */
    private volatile Object value;

    public StateCell(Object value, EqualityPolicy policy) {
        this.value = value;
        this.policy = policy;
    }

    public StateCell(Object value) {
        this(value, EqualityPolicy.DEFAULT);
    }

    /** Reading is plain. */
    @Override
    public Object getValue() {
        return value;
    }

    /** A write the policy calls a change stores the value and schedules recomposition. */
    @Override
    public void setValue(Object newValue) {
        if (!policy.equivalent(value, newValue)) {
            value = newValue;
            Composition.stateChanged();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
