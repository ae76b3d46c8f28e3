package unnamed;

/**
 * Result of a JobHandle.
 */
public interface JobResult {
}
