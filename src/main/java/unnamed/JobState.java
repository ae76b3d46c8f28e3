package unnamed;

/**
 * State of a JobHandle, as returned by getState and getFlow.
 */
public interface JobState {
}
