package unnamed;

import androidx.compose.ui.node.LayoutNode;

/**
 * Compose stand-in's piece for Material3's Text under the name Text (text, and render).
 */
public final class Text {
    private Text() {
    }

    /** Emits a Text node showing text; styling is carried by nothing. */
    public static void text(String text, ImageSpec modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        // Only text and modifier reach the node; Material3's Text also applies color, sizes, style
        // and line limits.
        LayoutNode node = composer.startLeafNode("Text");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        node.text = text;
        composer.end(true);
    }

    /** Text under its other name. */
    public static void render(String text, ImageSpec modifier, long color, long fontSize, Object fontWeight, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
    }
}
