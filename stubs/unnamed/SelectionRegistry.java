package unnamed;

/**
 * Compose stand-in's piece for SelectionRegistrarImpl under the name SelectionRegistry.
 */
public final class SelectionRegistry {
    public boolean sorted;
    public PositionChangeCallback positionChangeCallback;
}
