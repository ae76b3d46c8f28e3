// Material3 DatePicker pieces under the names ReminderActionLambda's kind 0 uses: DatePickerState
// (ReminderState), DatePickerFormatter (ReminderActions), DatePickerColors (ReminderTheme),
// FocusRequester (ReminderContent), its title/headline slots (ButtonCallback) and DatePicker
// (ReminderDialogKt.ReminderDialog: a DatePicker node showing the selected date).
package unnamed

class ReminderState(@JvmField var selectedDateMillis: Long?)
class ReminderActions
class ReminderTheme
class ReminderContent

interface ButtonCallback : Callback, (Any?, Any?) -> Any?

/** A composable restart lambda (composer, changed). */
interface RowRenderer : (Any?, Any?) -> Any?

object ReminderDialogKt {
    /**
     * Ignores modifier, formatter, colors and showModeToggle, which Material3's DatePicker uses
     * for layout, date text, colors and its mode toggle.
     */
    @JvmStatic fun ReminderDialog(state: ReminderState, modifier: UiModifier?, formatter: ReminderActions?, colors: ReminderTheme?, title: ButtonCallback?, headline: ButtonCallback?, showModeToggle: Boolean, focusRequester: ReminderContent?, composer: ComposeScope, changed: Int) {
        val c = composer as Composer
        val node = c.startLeafNode("DatePicker")
        node.value = state.selectedDateMillis?.let { DateFormats.formatDate(it) }
        node.onValueChange = { text: Any? -> DateUtils.parseDateMillis(text as String)?.let { state.selectedDateMillis = it } }
        title?.invoke(c, 0)
        headline?.invoke(c, 0)
        c.end(true)
    }
}
