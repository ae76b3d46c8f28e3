// Stand-in for Google datatransport's TransportContext: the backend name and the extras bytes of a
// transport. builder() starts its builder.
package unnamed;

public final class TransportContext {
    /**
     * Unlike datatransport's context, no priority is kept.
     */
    public final String backendName;
    public final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
