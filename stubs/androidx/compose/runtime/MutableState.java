/*
 * Lacks Compose's component1 and component2, so it cannot be destructured.
 */
package androidx.compose.runtime;

/** Compose stand-in's piece for MutableState under its own name; the tree's MutableStateHolder extends it. */
public interface MutableState<T> extends State<T> {
    void setValue(T value);
}
