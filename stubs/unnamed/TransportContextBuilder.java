// Stand-in for the Builder of Google datatransport's TransportContext: backendName is the backend
// name, extras the extras, build() builds.
package unnamed;

public final class TransportContextBuilder {
    public String backendName;
    public byte[] extras;

    public TransportContext build() {
        // Only backendName is checked; datatransport also requires priority.
        if (this.backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new TransportContext(this.backendName, this.extras);
    }
}
