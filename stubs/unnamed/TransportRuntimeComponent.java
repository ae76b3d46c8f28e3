// Stand-in for Google datatransport's Dagger-built TransportRuntimeComponent:
// transportRuntimeProvider provides the one TransportRuntime, made on first use with stand-in
// clocks, scheduler, uploader and initializer.
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class TransportRuntimeComponent {
    public final Context context;
    public final Provider<TransportRuntime> transportRuntimeProvider;
    private TransportRuntime runtime;

    public TransportRuntimeComponent(Context context) {
        this.context = context;
        this.transportRuntimeProvider = () -> {
            synchronized (this) {
                if (runtime == null) {
                    runtime = new TransportRuntime(new Clock(), new Clock(), new Scheduler(), new Uploader(), new WorkInitializer());
                }
                return runtime;
            }
        };
    }
}
