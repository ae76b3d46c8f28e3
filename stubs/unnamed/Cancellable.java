package unnamed;

/** Stand-in for an unidentified library handle whose work can be cancelled (StoreBase is one). */
public interface Cancellable {
    void cancel();
}
