// Stand-in for Google datatransport's Dagger-built TransportRuntimeComponent (minified name): k
// provides the one TransportRuntime, made on first use with stand-in clocks, scheduler, uploader
// and initializer.
package unnamed;

import android.content.Context;

import javax.inject.Provider;

public final class ig0 {
    public final Context context;
    public final Provider<TransportRuntime> k;
    private TransportRuntime runtime;

    public ig0(Context context) {
        this.context = context;
        this.k = () -> {
            synchronized (this) {
                if (runtime == null) {
                    runtime = new TransportRuntime(new v20(), new v20(), new mm0(), new xm(), new qm3());
                }
                return runtime;
            }
        };
    }
}
