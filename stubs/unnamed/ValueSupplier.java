// Stand-in for Firebase's com.google.firebase.inject.Provider (firebase-components): a lazily
// supplied value. Firebase is not on Maven Central.
package unnamed;

public interface ValueSupplier {
    Object get();
}
