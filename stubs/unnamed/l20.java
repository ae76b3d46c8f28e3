// Stand-in for the Builder of Google datatransport's TransportContext (minified name): h is the
// backend name, i the extras, l() builds.
package unnamed;

public final class l20 {
    public String h;
    public byte[] i;

    public kn l() {
        if (this.h == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new kn(this.h, this.i);
    }
}
