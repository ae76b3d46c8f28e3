/*
 * Replays one ReminderListItem call with the label, value, options and handlers it was first
 * given, for when the composer redraws that item alone.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function2;

/** ReminderListItem's restart block: runs it again with the same arguments. */
public final class ReminderListItemRestart implements Function2<Object, Object, Object> {
    private final String label;
    private final String valueText;
    private final Integer value;
    private final boolean enabled;
    private final ArrayList options;
    private final ContentRenderer optionLabel;
    private final ChangeHandler onValueChange;
    /**
     * Flags from the first call; invoke uses these in place of its own second argument.
     */
    private final int changed;

    public ReminderListItemRestart(String label, String valueText, Integer value, boolean enabled, ArrayList options, ContentRenderer optionLabel, ChangeHandler onValueChange, int changed) {
        this.label = label;
        this.valueText = valueText;
        this.value = value;
        this.enabled = enabled;
        this.options = options;
        this.optionLabel = optionLabel;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Same replay as the form's: the stored flags with bit 0 set go through
        // Icon.updateChangedFlags. The composer argument is cast to ComposeScope, which throws for
        // any other type.
        ReminderFormKt.ReminderListItem(label, valueText, value, enabled, options, optionLabel, onValueChange, (ComposeScope) composer, Icon.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
