// Stand-in for Google datatransport's com.google.android.datatransport.runtime.time.Clock: the
// wall or uptime clock. Datatransport is not on Maven Central.
package unnamed;

public class Clock {
    public long getTime() {
        // Always gives wall time, while datatransport's Clock is an interface whose uptime
        // implementation reads SystemClock.elapsedRealtime.
        return System.currentTimeMillis();
    }
}
