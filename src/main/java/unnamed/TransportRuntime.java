/*
 * Keeps one process-wide component, built on the first initialize(Context) through double-checked
 * locking on a volatile field; getInstance() asks that component for the runtime. Building a
 * runtime immediately submits a SchedulerTask of kind 22 to the initializer's executor.
 * createEvent builds a transport factory for the "cct" backend whose extras encode the
 * destination's endpoint and key.
 */
package unnamed;

import android.content.Context;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
    /**
     * The field is volatile so that a thread which sees it non-null outside the lock also sees the
     * fully built component.
     */
    public static volatile TransportRuntimeComponent instance;
    public final Clock uptimeClock;
    public final Clock wallClock;
    public final Scheduler eventStore;
    public final Uploader config;

    /**
     * Constructing the runtime submits the initializer's kind-22 task right away, so creating a
     * runtime has side effects on the initializer's executor.
     */
    public TransportRuntime(Clock wallClock, Clock uptimeClock, Scheduler eventStore, Uploader configuration, WorkInitializer initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.eventStore = eventStore;
        this.config = configuration;
        ((Executor) initializer.executor).execute(new SchedulerTask(initializer, (byte) 22));
    }

    /**
     * Before initialize() this throws IllegalStateException.
     */
    public static TransportRuntime getInstance() {
        TransportRuntimeComponent runtimeComponent = instance;
        if (runtimeComponent != null) {
            return runtimeComponent.transportRuntimeProvider.get();
        }
        throw new IllegalStateException("Not initialized!");
    }

    public static void initialize(Context context) {
        // The first check skips locking once the component exists, and the second check inside the
        // lock stops two racing callers from both building one.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    TransportRuntimeComponentBuilder runtimeBuilder = new TransportRuntimeComponentBuilder();
                    context.getClass();
                    runtimeBuilder.applicationContext = context;
                    instance = runtimeBuilder.build();
                }
            }
        }
    }

    public final TransportFactoryImpl createEvent(CCTDestination input) {
        // When input is non-null, the supported encodings are an unmodifiable view of
        // CCTDestination.SUPPORTED_ENCODINGS.
        Set set = input != null ? Collections.unmodifiableSet(CCTDestination.SUPPORTED_ENCODINGS) : Collections.singleton(new Encoding("proto"));
        TransportContextBuilder builder = TransportContext.builder();
        input.getClass();
        builder.backendName = "cct";
        // The key is "1$", then input.endPoint, a backslash and input.apiKey, with null apiKey giving
        // "". For example, endPoint = "abc" and apiKey = null yield "1$abc\" in UTF-8.
        builder.extras = ("1$" + input.endPoint + "\\" + (input.apiKey != null ? input.apiKey : "")).getBytes(Charset.forName("UTF-8"));
        // The factory receives the encoding set, the built context with backend "cct" and the
        // extras, and this runtime.
        return new TransportFactoryImpl(set, builder.build(), this);
    }
}
