/*
 * Supplies the content lambdas for tooltip surfaces and cards built from one TooltipText. Variants
 * 0 and 1 each wrap a Surface around a nested TextRowContent with the same TooltipText. Variant 0
 * nests variant 3, which reaches the default branch and draws the title. Variant 1 nests variant
 * 2, which draws the detail. Both text branches read the text style from the theme through the
 * composer and cap the width at 360.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRowContent implements Function2<Object, Object, Object> {
    public final byte variant;
    /**
     * Holds the TooltipText whose title or detail is drawn. The parameter name ticketListUiState
     * refers to the same object.
     */
    public final TooltipText $isDuplicate;

    public TextRowContent(TooltipText ticketListUiState, byte variant) {
        this.variant = variant;
        this.$isDuplicate = ticketListUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object it, Object $changed) {
        byte variant = this.variant;
        Modifier companion = Modifier.INSTANCE;
        Unit composableTargetMarker = Unit.INSTANCE;
        TooltipText ticketListUiState = this.$isDuplicate;
        switch (variant) {
            case 0:
                ComposeScope $this$Surface = (ComposeScope) it;
                int i = (Integer) $changed;
                // This mask differs from IconContent: with $changed = 2, i & 1 is 0 and (i & 3) !=
                // 2 is false, while with 3 the values are 1 and true.
                if (!((Composer) $this$Surface).shouldExecute(i & 1, (i & 3) != 2)) {
                    ((Composer) $this$Surface).skipToGroupEnd();
                    break;
                } else {
                    // The nested variant 3 matches no case, so it falls to the default branch and
                    // shows the title.
                    Surface.surface(48, TextStyle.composableLambda(1618478480, new TextRowContent(ticketListUiState, (byte) 3), (Composer) $this$Surface), (Composer) $this$Surface, null);
                    break;
                }
            case 1:
                ComposeScope $this$Surface2 = (ComposeScope) it;
                int i2 = (Integer) $changed;
                if (!((Composer) $this$Surface2).shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    ((Composer) $this$Surface2).skipToGroupEnd();
                    break;
                } else {
                    // The nested variant 2 draws ticketListUiState.detail.
                    Surface.surface(48, TextStyle.composableLambda(1460771591, new TextRowContent(ticketListUiState, (byte) 2), (Composer) $this$Surface2), (Composer) $this$Surface2, null);
                    break;
                }
            case 2:
                ComposeScope $this$Card = (ComposeScope) it;
                int i3 = (Integer) $changed;
                if (!((Composer) $this$Card).shouldExecute(i3 & 1, (i3 & 3) != 2)) {
                    ((Composer) $this$Card).skipToGroupEnd();
                    break;
                } else {
                    // The style comes from the textStyle of the ThemeValues that the composer
                    // provides for colorsKey.
                    TextStyleSpec style = ((ThemeValues) ((Composer) $this$Card).consume(ThemeTokens.colorsKey)).textStyle;
                    Composer composer = (Composer) $this$Card;
                    // Width is limited to 360 and combined with state remembered through the
                    // composer.
                    Text.text(ticketListUiState.detail, ColorTools.withState(androidx.compose.foundation.layout.SizeKt.widthIn(companion, 0.0f, 360.0f, 1), ColorTools.rememberState(composer)), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 131068);
                    break;
                }
            default:
                ComposeScope $this$Card2 = (ComposeScope) it;
                int i4 = (Integer) $changed;
                if (!((Composer) $this$Card2).shouldExecute(i4 & 1, (i4 & 3) != 2)) {
                    ((Composer) $this$Card2).skipToGroupEnd();
                    break;
                } else {
                    TextStyleSpec style2 = ((ThemeValues) ((Composer) $this$Card2).consume(ThemeTokens.colorsKey)).textStyle;
                    Composer composer2 = (Composer) $this$Card2;
                    // Same as variant 2 except that it draws the title, and it is reached by any
                    // byte other than 0 to 2.
                    Text.text(ticketListUiState.title, ColorTools.withState(androidx.compose.foundation.layout.SizeKt.widthIn(companion, 0.0f, 360.0f, 1), ColorTools.rememberState(composer2)), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style2, composer2, 0, 0, 131068);
                    break;
                }
        }
        return composableTargetMarker;
    }
}
