// Stands for androidx.credentials' Play services provider: its two app-build lambdas hand a
// failure or a result to the request's callback.
package androidx.credentials.playservices;

/**
 * Only two static callbacks here, while the library's class is a CredentialProvider built from a
 * Context, with onGetCredential and onCreateCredential.
 */
public final class CredentialProviderPlayServicesImpl {
    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(unnamed.CredentialManagerCallback callback, Exception error) {
        callback.onError(error);
    }

    public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(unnamed.CredentialManagerCallback callback, kotlin.jvm.internal.Ref.ObjectRef result) {
        callback.onError(result.element);
    }
}
