package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    public static volatile ig0 instance;
    public final v20 uptimeClock;
    public final v20 wallClock;
    public final mm0 eventStore;
    public final xm config;

    /**
     * Construction immediately schedules a SchedulerTask on the initializer's executor.
     */
    public TransportRuntime(v20 wallClock, v20 uptimeClock, mm0 eventStore, xm configuration, qm3 initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.config = configuration;
        ((Executor) initializer.h).execute(new SchedulerTask(initializer, (byte) 22));
    }

    /**
     * Before initialize() this throws IllegalStateException.
     */
    public static TransportRuntime getInstance() {
        ig0 runtimeComponent = instance;
        if (runtimeComponent != null) {
            return runtimeComponent.k.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    /**
     * Double-checked locking: instance is volatile, so other threads see the component fully
     * built. Only the first context is used, and later calls change nothing.
     */
    public static void initialize(Context context) {
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    he1 runtimeBuilder = new he1();
                    context.getClass();
                    runtimeBuilder.a = context;
                    instance = runtimeBuilder.a();
                }
            }
        }
    }

    public final v84 createEvent(qw input) {
        Set set = input != null ? Collections.unmodifiableSet(qw.d) : Collections.singleton(new hx0("proto"));
        l20 builder = kn.a();
        input.getClass();
        builder.h = "cct";
        // The key is "1$", then input.a, a backslash and input.b, with null b giving "". For
        // example, a = "abc" and b = null yield "1$abc\" in UTF-8.
        builder.i = ("1$" + input.a + "\\" + (input.b != null ? input.b : "")).getBytes(Charset.forName("UTF-8"));
        return new v84(set, builder.l(), this);
    }
}
