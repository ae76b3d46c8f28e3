package unnamed;

/** Stand-in for androidx.credentials' GetCredentialException: a message and an error type. */
public abstract class CredentialException extends Exception {
    public final String type;

    public CredentialException(CharSequence message, String type) {
        super(message != null ? message.toString() : null);
        this.type = type;
    }
}
