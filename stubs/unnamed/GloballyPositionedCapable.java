package unnamed;

/**
 * Compose stand-in's piece for GlobalPositionAwareModifierNode under the name
 * GloballyPositionedCapable.
 */
public interface GloballyPositionedCapable {
    void onGloballyPositioned(Coordinates coordinates);
}
