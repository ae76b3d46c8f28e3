// Stand-in for Google datatransport's TransportContext (minified name): the backend name and the
// extras bytes of a transport. a() starts its builder.
package unnamed;

public final class kn {
    public final String backendName;
    public final byte[] extras;

    public kn(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }

    public static l20 a() {
        return new l20();
    }
}
