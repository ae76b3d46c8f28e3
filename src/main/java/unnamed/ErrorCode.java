package unnamed;

/**
 * Code that a BaseException carries beside its message.
 */
public interface ErrorCode {
}
