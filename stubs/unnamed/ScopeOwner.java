package unnamed;

/**
 * Compose stand-in's piece for a composition context a RememberObserverAdapter holds (Compose's
 * CompositionContextImpl), under the name ScopeOwner.
 */
public interface ScopeOwner {
    /** Disposes what it owns (Compose's CompositionContextImpl.dispose). */
    void release();
}
