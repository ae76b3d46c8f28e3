/*
 * Emits a Box leaf whose modifier records both paddings as text, composes content inside it and
 * closes the node; when the composer returns a restart scope, that scope gets a ContentWrapper
 * with the same arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeModifier;

/**
 * App widget: content in a box padded horizontally and vertically. ContentWrapper restarts it.
 */
public final class PaddedContent {
    private PaddedContent() {
    }

    public static void show(float horizontalPadding, float verticalPadding, ComposableContent content, ComposeScope scope, int changed) {
        Composer composer = (Composer) scope;
        composer.startRestartGroup(-1473183612);
        composer.startLeafNode("Box");
        // Example: paddings 8 and 4 give "padding(8.0, 4.0)".
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, new SizeModifier("padding(" + horizontalPadding + ", " + verticalPadding + ")"));
        content.invoke(composer, 0);
        composer.end(true);
        RestartScope restart = composer.endRestartGroup();
        if (restart != null) {
            restart.block = new ContentWrapper(horizontalPadding, verticalPadding, content, changed);
        }
    }
}
