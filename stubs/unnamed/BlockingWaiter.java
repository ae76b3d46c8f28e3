package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

/**
 * Stand-in for kotlinx.coroutines' runInterruptible ThreadState under the name BlockingWaiter: a
 * state word (0 working, 2 interrupting, 3 interrupted) the blocking call checks through Unsafe, and
 * the job's completion handler that interrupts the running thread on cancellation.
 */
public final class BlockingWaiter implements ErrorHandler {
    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(BlockingWaiter.class.getDeclaredField("state"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public volatile int state;
    public DisposableHandle completionHandle;
    private final Thread thread = Thread.currentThread();

    @Override
    public Object invoke(Object cause) {
        if (UnsafeHolder.UNSAFE.compareAndSwapInt(this, STATE_OFFSET, 0, 2)) {
            thread.interrupt();
            state = 3;
        }
        return Unit.INSTANCE;
    }

    public void removeOnCompletion() {
        // Only disposes the handle, while kotlinx.coroutines' clearInterrupt also marks the state
        // finished, or waits out an interrupt and then clears the thread's flag.
        if (completionHandle != null) {
            completionHandle.dispose();
        }
    }

    public static void reportState(int state) {
        throw new IllegalStateException("Illegal state " + state);
    }
}
