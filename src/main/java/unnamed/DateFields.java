/*
 * Emits one DateField leaf node inside a restart group. The label, the formatted date (empty for
 * null) and the enabled flag are set on the node. Its change handler parses the typed text and
 * forwards only parsed milliseconds.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

/** The forms' date field: a DateField node showing the date (yyyy-MM-dd); typed dates go to onChange as milliseconds. */
public final class DateFields {
    private DateFields() {
    }

    public static void dateField(Long millis, ChangeHandler onChange, String label, ImageSpec modifier, boolean enabled, boolean clearable, Composer composer, int changed, int defaults) {
        // The end(true) call below closes the leaf node before endRestartGroup closes this group,
        // so the nesting stays balanced.
        composer.startRestartGroup(1573360571);
        LayoutNode node = composer.startLeafNode("DateField");
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier == null ? Modifier.INSTANCE : modifier);
        node.label = label;
        node.value = millis != null ? DateFormats.formatDate(millis) : "";
        node.enabled = enabled;
        node.onValueChange = (ChangeHandler) text -> {
            Long parsed = DateUtils.parseDateMillis((String) text);
            // Text that does not parse is dropped, so onChange never receives null.
            if (parsed != null) {
                onChange.invoke(parsed);
            }
            return kotlin.Unit.INSTANCE;
        };
        composer.end(true);
        composer.endRestartGroup();
    }
}
