/*
 * Exposes a job's parent, state, activity flag, result and flow, plus cancellation.
 */
package unnamed;

public interface JobHandle {

    JobHandle getParent();

    JobState getState();

    boolean isActive();

    void cancel();

    JobResult getResult();

    JobState getFlow();
}
