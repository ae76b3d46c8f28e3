/*
 * Adapts a list of nodes into an Action that, given a Painter, places every node at offset 0,0
 * using one of three Painter placement calls chosen by the mode byte set at construction, then
 * returns kotlin Unit.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemDispatcher implements Action {
    public final byte mode;
    public final ArrayList<Node> items;

    public ItemDispatcher(ArrayList<Node> arrayList, byte b) {
        this.mode = b;
        this.items = arrayList;
    }

    @Override // unnamed.Action
    public final Object apply(Object obj) {
        byte b = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ArrayList<Node> arrayList = this.items;
        // The argument must be a Painter; anything else fails with ClassCastException before any
        // item is placed.
        Painter painter = (Painter) obj;
        // The mode selects which placement call is applied to every item.
        switch (b) {
            case 0: {
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    Painter.place(painter, arrayList.get(i), 0, 0);
                }
                return unit;
            }
            case 1: {
                int size2 = arrayList.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Painter.placeRelative(painter, arrayList.get(i2), 0, 0);
                }
                return unit;
            }
            // Any mode other than 0 or 1, negatives included, falls through to layered placement.
            default: {
                int size3 = arrayList.size();
                for (int i3 = 0; i3 < size3; i3++) {
                    Painter.placeWithLayer(painter, arrayList.get(i3), 0, 0);
                }
                return unit;
            }
        }
    }
}
