// Stand-in for Firebase's com.google.firebase.components.Qualified: a type a component depends on
// or provides. Two are equal when they name the same class.
package unnamed;

public final class Dependency {
    public final Class type;

    private Dependency(Class type) {
        this.type = type;
    }

    public static Dependency of(Class type) {
        return new Dependency(type);
    }

    @Override
    public boolean equals(Object obj) {
        // Compares only the class, while Firebase's Qualified also compares its qualifier
        // annotation.
        return obj instanceof Dependency && ((Dependency) obj).type.equals(this.type);
    }

    @Override
    public int hashCode() {
        return this.type.hashCode();
    }
}
