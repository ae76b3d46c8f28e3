/*
 * Declares one method that returns a Class for the implementer.
 */
package unnamed;

public interface TypeProvider {
    Class getType();
}
