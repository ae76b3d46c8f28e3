/*
 * Each function only appends a text carrier and sizes nothing, unlike Compose. Here fillMaxWidth
 * yields a SizeModifier, where Compose uses a FillElement.
 */
package androidx.compose.foundation.layout;

import unnamed.ImageSpec;
import unnamed.Modifier;

/**
 * Compose stand-in's piece for foundation's size modifiers (SizeKt): FillWholeMaxSize is
 * fillMaxSize, FillWholeMaxHeight fillMaxHeight, then heightIn, fillMaxWidth, height, size, width
 * and widthIn. They add inert carriers.
 */
public final class SizeKt {
    public static final FillElement FillWholeMaxSize = new FillElement("Size", 1.0f);
    /** fillMaxHeight. */
    public static final FillElement FillWholeMaxHeight = new FillElement("Height", 1.0f);

    private SizeKt() {
    }

    /** heightIn(min, max). */
    public static Modifier heightIn(ImageSpec modifier, float min, float max) {
        return modifier.then(new SizeModifier("heightIn(" + min + ", " + max + ")"));
    }

    /** fillMaxWidth(fraction). */
    public static Modifier fillMaxWidth(ImageSpec modifier, float fraction) {
        return modifier.then(new SizeModifier("fillMaxWidth(" + fraction + ")"));
    }

    /** height(dp). */
    public static Modifier height(ImageSpec modifier, float height) {
        return modifier.then(new SizeModifier("height(" + height + ")"));
    }

    /** size(dp). */
    public static Modifier size(ImageSpec modifier, float size) {
        return modifier.then(new SizeModifier("size(" + size + ")"));
    }

    /** width(dp). */
    public static Modifier width(ImageSpec modifier, float width) {
        return modifier.then(new SizeModifier("width(" + width + ")"));
    }

    /** widthIn$default(modifier, min, max, mask): a set mask bit leaves that bound unspecified. */
    public static Modifier widthIn(ImageSpec modifier, float min, float max, int mask) {
        String minText = (mask & 1) != 0 ? "Unspecified" : String.valueOf(min);
        String maxText = (mask & 2) != 0 ? "Unspecified" : String.valueOf(max);
        return modifier.then(new SizeModifier("widthIn(" + minText + ", " + maxText + ")"));
    }
}
