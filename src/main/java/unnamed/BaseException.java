/*
 * Unchecked exception whose public, final errorCode is set together with the message and never
 * changes.
 */
package unnamed;

/**
 * Exception that carries an ErrorCode beside its message.
 */
public class BaseException extends RuntimeException {
    public final ErrorCode errorCode;

    public BaseException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
