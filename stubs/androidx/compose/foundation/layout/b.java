package androidx.compose.foundation.layout;

import unnamed.ImageSpec;
import unnamed.Modifier;

/**
 * Compose stand-in's piece for the size modifiers under their minified names (Compose's
 * SizeKt): c is fillMaxSize, c(...) height, b fillMaxWidth, j is size, n is width, e is widthIn. They add inert carriers.
 */
public final class b {
    public static final FillElement c = new FillElement("Size", 1.0f);
    /** fillMaxHeight. */
    public static final FillElement b = new FillElement("Height", 1.0f);

    private b() {
    }

    /** heightIn(min, max). */
    public static Modifier a(ImageSpec modifier, float min, float max) {
        return modifier.then(new SizeModifier("heightIn(" + min + ", " + max + ")"));
    }

    /** fillMaxWidth(fraction). */
    public static Modifier b(ImageSpec modifier, float fraction) {
        return modifier.then(new SizeModifier("fillMaxWidth(" + fraction + ")"));
    }

    /** height(dp). */
    public static Modifier c(ImageSpec modifier, float height) {
        return modifier.then(new SizeModifier("height(" + height + ")"));
    }

    /** size(dp). */
    public static Modifier j(ImageSpec modifier, float size) {
        return modifier.then(new SizeModifier("size(" + size + ")"));
    }

    /** width(dp). */
    public static Modifier n(ImageSpec modifier, float width) {
        return modifier.then(new SizeModifier("width(" + width + ")"));
    }

    /** widthIn$default(modifier, min, max, mask): a set mask bit leaves that bound unspecified. */
    public static Modifier e(ImageSpec modifier, float min, float max, int mask) {
        String minText = (mask & 1) != 0 ? "Unspecified" : String.valueOf(min);
        String maxText = (mask & 2) != 0 ? "Unspecified" : String.valueOf(max);
        return modifier.then(new SizeModifier("widthIn(" + minText + ", " + maxText + ")"));
    }
}
