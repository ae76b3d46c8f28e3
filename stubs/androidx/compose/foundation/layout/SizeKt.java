package androidx.compose.foundation.layout;

import unnamed.ImageSpec;
import unnamed.Modifier;

/** Compose stand-in's piece for foundation's SizeKt under its own name: b's size modifiers. */
public final class SizeKt {
    private SizeKt() {
    }

    public static Modifier fillMaxWidth(ImageSpec modifier, float fraction) {
        return b.b(modifier, fraction);
    }

    public static Modifier size(ImageSpec modifier, float size) {
        return b.j(modifier, size);
    }
}
