package unnamed;

/**
 * Compose stand-in's piece for FocusEventModifierNode under the name FocusAwareNode.
 */
public interface FocusAwareNode {
    void onFocusChanged(FocusStateValue focusState);
}
