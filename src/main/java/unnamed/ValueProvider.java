package unnamed;

/**
 * javax.inject's Provider under the name the tree uses (as in Dagger's InstanceFactory).
 */
public interface ValueProvider extends javax.inject.Provider {
}
