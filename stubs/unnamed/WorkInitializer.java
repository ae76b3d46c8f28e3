// Stand-in for Google datatransport's WorkInitializer: executor is the executor that
// TransportRuntime runs its start-up scheduling task on (here it runs tasks at once).
package unnamed;

import java.util.concurrent.Executor;

public class WorkInitializer {
    public final Object executor = (Executor) Runnable::run;
}
