package unnamed;

/**
 * Thrown when an operation is attempted concurrently.
 */
public final class ConcurrentAttemptException extends IllegalStateException {

  /**
   * Message reads "Concurrent <operation> attempts", and e is kept as the cause.
   */
  public ConcurrentAttemptException(final String operation, final Throwable e) {
    super("Concurrent " + operation + " attempts", e);
  }

}
