package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.collections.MapsKt;

/**
 * Compose stand-in's piece for TextAnnotatedStringNode (a text modifier node) under the name
 * TextModifierDelegate: it keeps its text; measuring gives 0 and drawing does nothing.
 */
public class TextModifierDelegate extends BaseModifierNode {
    public final AnnotatedText text;
    public final TextStyleSpec style;
    public final TextSelectionController selectionController;

    public TextModifierDelegate(AnnotatedText text, TextStyleSpec style, FontResolver fontFamilyResolver, Function1<Object, Object> onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, TextSelectionController selectionController, ColorSource color) {
        // fontFamilyResolver, onTextLayout, overflow, softWrap, line limits and color are dropped,
        // so onTextLayout never runs, unlike Compose's node.
        this.text = text;
        this.style = style;
        this.selectionController = selectionController;
    }

    /** No text layout: the text measures as 0 by 0. */
    public MeasureOutcome measure(MeasureContext measureContext, MeasurableItem measurable, long constraints) {
        return new MeasureOutcome(0, 0, MapsKt.emptyMap(), null);
    }

    public int minIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return 0;
    }

    public int minIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return 0;
    }

    public int maxIntrinsicWidth(IntrinsicScope scope, MeasurableItem measurable, int height) {
        return 0;
    }

    public int maxIntrinsicHeight(IntrinsicScope scope, MeasurableItem measurable, int width) {
        return 0;
    }

    public void draw(DrawContext drawContext) {
    }
}
