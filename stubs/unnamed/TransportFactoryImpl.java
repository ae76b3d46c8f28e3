// Stand-in for Google datatransport's TransportFactoryImpl: the encodings, the transport
// context and the runtime that transports it makes send through.
package unnamed;

import java.util.Set;

public final class TransportFactoryImpl {
    public final Set encodings;
    public final TransportContext context;
    public final TransportRuntime runtime;

    public TransportFactoryImpl(Set encodings, TransportContext context, TransportRuntime runtime) {
        this.encodings = encodings;
        this.context = context;
        this.runtime = runtime;
    }
}
