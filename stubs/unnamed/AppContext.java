// Stand-in for Firebase's com.google.firebase.FirebaseApp: its name and its component container.
package unnamed;

public class AppContext {
    public final String name;
    public final ComponentRegistry components;

    public AppContext(String name, ComponentRegistry components) {
        this.name = name;
        this.components = components;
    }

    public String getName() {
        // Returns the name without the check FirebaseApp makes that the app has not been deleted.
        return this.name;
    }
}
