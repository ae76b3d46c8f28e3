/*
 * A credential exception fixed to the platform's interrupted credential error type, with a
 * caller-supplied message.
 */
package unnamed;

public final class InterruptedCredentialException extends CredentialException {
    public InterruptedCredentialException(CharSequence charSequence) {
        super(charSequence, "android.credentials.GetCredentialException.TYPE_INTERRUPTED");
    }
}
