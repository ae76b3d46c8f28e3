package unnamed;

/**
 * Compose stand-in's piece for a selectable text's layout state (Compose's StaticTextSelectionParams)
 * under the name SelectionLayoutState.
 */
public final class SelectionLayoutState {
    public final Coordinates coordinates;
    public final Object layoutResult;
    public final SelectionBoundsInfo bounds;

    public SelectionLayoutState(Coordinates coordinates, Object layoutResult, SelectionBoundsInfo bounds) {
        this.coordinates = coordinates;
        this.layoutResult = layoutResult;
        this.bounds = bounds;
    }

    /** copy$default: a set mask bit (1, 2, 4) keeps that field of state. */
    public static SelectionLayoutState copy(SelectionLayoutState state, Coordinates coordinates, Object layoutResult, SelectionBoundsInfo bounds, int mask) {
        return new SelectionLayoutState((mask & 1) != 0 ? state.coordinates : coordinates, (mask & 2) != 0 ? state.layoutResult : layoutResult, (mask & 4) != 0 ? state.bounds : bounds);
    }
}
