package unnamed;

/** Compose stand-in's piece for Placeable.PlacementScope under the name Painter: placing does nothing (layout is inert). */
public class Painter {
    public static void place(Painter scope, Node placeable, int x, int y) {
    }

    public static void placeRelative(Painter scope, Node placeable, int x, int y) {
    }

    public static void placeWithLayer(Painter scope, Node placeable, int x, int y) {
    }

    /** place under its other name. */
    public static void attach(Painter scope, Node placeable, int x, int y) {
        place(scope, placeable, x, y);
    }
}
