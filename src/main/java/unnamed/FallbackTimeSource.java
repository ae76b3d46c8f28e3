/*
 * TimeSource whose elapsed-time reading is taken from TimeSource.DEFAULT.
 */
package unnamed;

import java.io.Serializable;

public final class FallbackTimeSource extends TimeSource implements Serializable {
    @Override
    public final long getElapsedNanos() {
        return TimeSource.DEFAULT.getElapsedNanos();
    }

    @Override
    public final long getRealtimeMillis() {
        throw null;
    }
}
