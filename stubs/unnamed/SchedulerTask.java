// Stand-in for Google datatransport's start-up task (WorkInitializer.ensureContextsScheduled as
// a merged Runnable, kind 22): the stand-in has no stored contexts, so there is nothing to
// reschedule.
package unnamed;

public final class SchedulerTask implements Runnable {
    public final WorkInitializer initializer;
    public final byte kind;

    public SchedulerTask(WorkInitializer initializer, byte kind) {
        this.initializer = initializer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
