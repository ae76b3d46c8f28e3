// Stand-in for Google datatransport's com.google.android.datatransport.runtime.time.Clock (under
// its minified name): the wall or uptime clock. Datatransport is not on Maven Central.
package unnamed;

public class v20 {
    public long getTime() {
        return System.currentTimeMillis();
    }
}
