// Stand-in for Google datatransport's WorkInitializer (minified name): h is the executor that
// TransportRuntime runs its start-up scheduling task on (here it runs tasks at once).
package unnamed;

import java.util.concurrent.Executor;

public class qm3 {
    public final Object h = (Executor) Runnable::run;
}
