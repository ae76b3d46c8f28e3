/*
 * Unlike Compose's SizeElement, constrains nothing and only prints its description.
 */
package androidx.compose.foundation.layout;

import unnamed.Modifier;

/**
 * Compose stand-in's piece for the size modifiers (size, width, height, widthIn...: Compose's
 * SizeElement): an inert carrier that only says what it was.
 */
public final class SizeModifier implements Modifier {
    public final String description;

    public SizeModifier(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
