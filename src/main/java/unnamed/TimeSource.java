package unnamed;

/**
 * Source of elapsed (monotonic) nanoseconds and wall-clock milliseconds. DEFAULT reads the
 * system clocks.
 */
public abstract class TimeSource {
    public static final TimeSource DEFAULT = new TimeSource() {
        @Override
        public long getElapsedNanos() {
            return System.nanoTime();
        }

        @Override
        public long getRealtimeMillis() {
            return System.currentTimeMillis();
        }
    };

    public abstract long getElapsedNanos();

    public abstract long getRealtimeMillis();
}
