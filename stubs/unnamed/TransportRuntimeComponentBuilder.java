// Stand-in for the Builder of Google datatransport's TransportRuntimeComponent: applicationContext
// is the application context, build() builds the component.
package unnamed;

import android.content.Context;

public final class TransportRuntimeComponentBuilder {
    public Context applicationContext;

    public TransportRuntimeComponent build() {
        if (this.applicationContext == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        return new TransportRuntimeComponent(this.applicationContext);
    }
}
