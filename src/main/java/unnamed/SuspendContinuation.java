package unnamed;

/**
 * Receives the outcome of a suspended call through resumeWith.
 */
public interface SuspendContinuation {

    ExecutionContext getContext();

    void resumeWith(Object result);
}
