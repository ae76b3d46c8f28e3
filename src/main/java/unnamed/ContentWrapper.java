/*
 * Composable lambda that renders its content inside the stored horizontal and vertical padding by
 * forwarding to PaddedContent.show.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2<Object, Object, Object> {
    public final float horizontalPadding;
    public final float verticalPadding;

    public final ComposableContent content;

    public ContentWrapper(float horizontalPadding, float verticalPadding, ComposableContent content, int changed) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object group) {
        ComposeScope scope = (ComposeScope) composer;
        // The fixed flags constant is adjusted by Icon.updateChangedFlags before being passed to
        // the padded content as its flags.
        int updatedFlags = Icon.updateChangedFlags(439);
        PaddedContent.show(this.horizontalPadding, this.verticalPadding, this.content, scope, updatedFlags);
        return Unit.INSTANCE;
    }
}
