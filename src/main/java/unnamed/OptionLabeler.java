/*
 * Draws a frequency option by converting it to int for formatMonths; the option must be a Number,
 * or the cast throws ClassCastException.
 */
package unnamed;

/** A frequency option's label in the dropdown: the month count as text (formatMonths). */
public final class OptionLabeler implements ContentRenderer {
    public final byte kind;

    public OptionLabeler(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object option, Object composer, Object changed) {
        Text.text(ReminderFormKt.formatMonths(((Number) option).intValue()), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, (Composer) composer, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
