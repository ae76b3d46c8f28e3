package unnamed;

import java.util.Objects;

/**
 * Compose stand-in's piece for a state's equality policy (Compose's SnapshotMutationPolicy).
 */
public abstract class EqualityPolicy {
    /** Equal by equals (Compose's structuralEqualityPolicy). */
    public static final EqualityPolicy DEFAULT = new EqualityPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return Objects.equals(a, b);
        }
    };
    /** Equal only when the same object (referentialEqualityPolicy). */
    public static final EqualityPolicy REFERENTIAL = new EqualityPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return a == b;
        }
    };
    /** Never equal: every write counts (neverEqualPolicy). */
    public static final EqualityPolicy NEVER = new EqualityPolicy() {
        @Override
        public boolean equivalent(Object a, Object b) {
            return false;
        }
    };

    public abstract boolean equivalent(Object a, Object b);
}
