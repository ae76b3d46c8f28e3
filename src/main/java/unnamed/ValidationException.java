/*
 * Exception pairing an ErrorCode with a message, both handed unchanged to BaseException.
 */
package unnamed;

public final class ValidationException extends BaseException {

  public ValidationException(final ErrorCode errorCode, final String message) {
    super(errorCode, message);
  }

}
