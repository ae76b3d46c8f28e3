// Stand-in for the Builder of Google datatransport's TransportRuntimeComponent (minified name):
// a is the application context, a() builds the component.
package unnamed;

import android.content.Context;

public final class he1 {
    public Context a;

    public ig0 a() {
        if (this.a == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        return new ig0(this.a);
    }
}
