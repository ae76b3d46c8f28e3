/*
 * Invariant in T, unlike Compose's State<out T>.
 */
package androidx.compose.runtime;

/** Compose stand-in's piece for State under its own name; the tree's ValueState extends it. */
public interface State<T> {
    T getValue();
}
