// Stand-in for Firebase's com.google.firebase.components.ComponentFactory: makes a component's
// instance from the container it may draw its dependencies from.
package unnamed;

public interface Provider {
    Object provide(ComponentGraph componentGraph);
}
