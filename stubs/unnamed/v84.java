// Stand-in for Google datatransport's TransportFactoryImpl (minified name): the encodings, the
// transport context and the runtime that transports it makes send through.
package unnamed;

import java.util.Set;

public final class v84 {
    public final Set encodings;
    public final kn context;
    public final TransportRuntime runtime;

    public v84(Set encodings, kn context, TransportRuntime runtime) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
    }
}
