// Stand-in for Firebase's com.google.firebase.components.Component: its factory, its declared
// dependencies (ComponentEntry) and the event types it publishes.
package unnamed;

import java.util.Set;

public final class ComponentSetup {
    public final Provider provider;
    public final Set entries;
    public final Set collectors;

    public ComponentSetup(Provider provider, Set entries, Set collectors) {
        this.provider = provider;
        this.entries = entries;
        this.collectors = collectors;
    }
}
