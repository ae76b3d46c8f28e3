package unnamed;

/**
 * Stand-in for an unidentified cancellable library store under the name StoreBase.
 */
public abstract class StoreBase implements Cancellable {
    /** Stops the store's work. */
    public abstract void cancel();
}
