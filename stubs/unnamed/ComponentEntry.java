// Stand-in for Firebase's com.google.firebase.components.Dependency: one declared dependency of a
// component; mode 2 marks an optional one.
package unnamed;

public final class ComponentEntry {
    public final Dependency type;
    public final byte mode;
    public final boolean isLazy;

    public ComponentEntry(Dependency type, byte mode, boolean isLazy) {
        this.type = type;
        this.mode = mode;
        this.isLazy = isLazy;
    }
}
