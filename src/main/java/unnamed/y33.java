package unnamed;

/**
 * javax.inject's Provider under its minified name (datatransport's Dagger graph hands out
 * TransportRuntime through one).
 */
public interface y33 extends javax.inject.Provider {
}
