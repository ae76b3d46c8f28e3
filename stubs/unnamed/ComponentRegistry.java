// Stand-in for Firebase's com.google.firebase.components.ComponentContainer: instances by type.
package unnamed;

public interface ComponentRegistry {
    Object get(Class type);
}
