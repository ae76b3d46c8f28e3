/*
 * Unlike Compose's, records direction and fraction but changes no layout.
 */
package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Compose stand-in's piece for FillElement (fillMaxWidth/Height/Size): an inert carrier.
 */
public final class FillElement implements Modifier {
    public final String direction;
    public final float fraction;

    public FillElement(String direction, float fraction) {
        this.direction = direction;
        this.fraction = fraction;
    }

    @Override
    public String toString() {
        return "fillMax" + direction + "(" + fraction + ")";
    }
}
