package unnamed;

/**
 * Compose stand-in's piece for SemanticsModifierNode under the name SemanticsCapable.
 */
public interface SemanticsCapable {
}
