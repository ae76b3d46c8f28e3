/*
 * Holds the function objects that AppUtils's composables hand to Compose. Restarters store every
 * argument of one AppUtils composable plus its changed flags, and invoke calls that composable
 * again after casting the composer to UiComposer. Content lambdas cast the composer to Composer
 * and draw through the private text helper, which fills Text's other parameters with fixed
 * defaults and takes an optional style from typography. ListSectionRestarter and
 * ProfileHeaderLambda use their kind field to choose what to compose.
 */
package unnamed

import android.content.Context
import id.evnovik.mobile.shared.api.UserProfileResponse

// The restart blocks and composable lambdas of AppUtils's screens. A restart block composes its
// function again with the same arguments (Compose's updateChangedFlags(changed | 1)).

private fun Composer.text(text: String, style: Any? = null) =
    TextViews.Text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, this, 0, 0, 0)

/**
 * Reads the current TypeScale from the composition through consume; the cast assumes
 * TypeScaleLocal always holds a TypeScale.
 */
private fun typography(composer: Composer) = composer.consume(TypeScaleLocal.current) as TypeScale

/** A button or row label. */
class TextLabel(val text: String) : (Any?, Any?, Any?) -> Any? {
    /**
     * Scope and changed are ignored, so the label is drawn in the default style whatever flags
     * Compose passes.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).text(text)
}

class MotorcycleListRestarter(
    val state: MotorcycleListState, val onShowMessage: MessageSink, val onBack: () -> Unit, val onRefresh: () -> Unit,
    val onRetry: () -> Unit, val onSave: (Any?) -> Unit, val onCancel: () -> Unit, val onEdit: () -> Unit,
    val onDelete: () -> Unit, val onConfirmDelete: () -> Unit, val onMaintenanceMotorcycleSelected: () -> Unit, val changed: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Arguments go through in the same order as the constructor; only the composer and the updated
     * flags are added at the end.
     */
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.MotorcycleListContent(state, onShowMessage, onBack, onRefresh, onRetry, onSave, onCancel,
        onEdit, onDelete, onConfirmDelete, onMaintenanceMotorcycleSelected, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

class ProfileHeaderRestarter(
    val profile: UserProfileResponse?, val state: ProfileState, val loading: Boolean, val statusMessage: String?, val unread: Int,
    val onRefresh: () -> Unit, val onOpenNotifications: () -> Unit, val onLogout: () -> Unit, val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.ProfileHeader(profile, state, loading, statusMessage, unread, onRefresh,
        onOpenNotifications, onLogout, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

class SectionTitleRestarter(val title: String, val onClick: () -> Unit, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.SectionTitle(title, onClick, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

/**
 * The constructor order (changed, onUpdate, modifier, error, hasFetched) differs from StatusCard's
 * (hasFetched, error, onUpdate, modifier), so a new call site must follow this class's order, not
 * StatusCard's.
 */
class StatusCardRestarter(val changed: Int, val onUpdate: () -> Unit, val modifier: Modifier, val error: String?, val hasFetched: Boolean) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.StatusCard(hasFetched, error, onUpdate, modifier, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

class BarChartRestarter(val values: List<Long>, val year: Int, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.BarChart(values, year, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

class NotificationsRestarter(val state: NotificationsHolder, val onRefresh: () -> Unit, val onLoadMore: (Any?) -> Unit, val onMarkRead: () -> Unit, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.NotificationsContent(state, onRefresh, onLoadMore, onMarkRead, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

/** Kind 0 composes MaintenanceList, kind 1 TotalBarChart. */
class ListSectionRestarter(val items: List<*>, val changed: Int, val kind: Byte) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, unused: Any?): Any? = if (kind.toInt() == 0) {
        AppUtils.MaintenanceList(items as List<MaintenanceItem>, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
    } else {
        AppUtils.TotalBarChart(items as List<Item>, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
    }
}

class LabelledTextRestarter(val label: String, val value: String, val modifier: Modifier, val changed: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, unused: Any?): Any? = AppUtils.LabelledText(label, value, modifier, composer as UiComposer, Icon.updateChangedFlags(changed or 1))
}

/**
 * Kind 0: the home top bar's actions (Notifications with the unread count, Log out); first is
 * onLogout, second onOpenNotifications, count the unread count. Kind 1: the home body; first is
 * the status message, second the ProfileState, count the year.
 */
class ProfileHeaderLambda(val first: Any?, val second: Any?, val count: Int, val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (kind.toInt() == 0) {
            val title = StringResources.stringResource(c, R.string.notifications_title)
            // The notifications button runs second. With count 3 its label is the title followed
            // by " (3)"; with a count of 0 or below it is the title alone.
            ScrollAndButtons.Button(second as () -> Unit, null, true, null, null, null, null, null,
                TextLabel(if (count > 0) "$title ($count)" else title), c, 0, 0)
            // The log-out button is composed after the notifications button, so it appears to its
            // right or below it, depending on the enclosing layout.
            ScrollAndButtons.Button(first as () -> Unit, null, true, null, null, null, null, null,
                TextLabel(StringResources.stringResource(c, R.string.action_logout)), c, 0, 0)
        } else {
            val state = second as ProfileState
            // The status message is drawn only when it is non-null. Each module status then gets
            // its own bodyMedium line, using that status's toString.
            if (first != null) c.text(first as String, typography(c).bodyMedium)
            for (status in state.moduleStatuses) c.text(status.toString(), typography(c).bodyMedium)
        }
        return Unit
    }
}

/** The welcome card's error text (a Surface's content). */
class ErrorTextLambda(val text: String, val kind: Byte) : (Any?, Any?) -> Any? {
    /**
     * The changed argument is ignored, and the text uses the default style.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = (composer as Composer).text(text)
}

/** The sign-in button's label: "Signing in…" while signing in, else "Sign in with Google". */
class ButtonLabelLambda(val kind: Byte, val signingIn: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Only signingIn chooses the string resource, so the label changes only when the sign-in
        // state changes.
        return c.text(StringResources.stringResource(c, if (signingIn) R.string.signing_in else R.string.sign_in_with_google))
    }
}

/** The welcome card's link row; the app has no links to show. */
class StatusLinksLambda(val context: Context, val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit
}

/** Opening a notification: hands it to the screen's open callback, then its mark-read callback. */
class NotificationOpenLambda(val holder: NotificationsHolder, val onOpen: (Any?) -> Unit, val onMarkRead: () -> Unit, val kind: Byte) : (Any?) -> Unit {
    /**
     * The screen's open callback runs first and gets the notification. The mark-read callback runs
     * afterwards and takes no argument, so it cannot see which notification was opened.
     */
    override fun invoke(notification: Any?) {
        onOpen(notification)
        onMarkRead()
    }
}

/** A labelled value in a card: the label, then the value. */
class LabelledTextLambda(val value: String, val label: String, val kind: Byte) : (Any?, Any?, Any?) -> Any? {
    /**
     * The constructor takes the value before the label, which is the reverse of
     * LabelledTextRestarter's order.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // The label is drawn in labelLarge and the value after it in bodyLarge. Each line fetches
        // the typography again, which gives the same TypeScale within one composition.
        c.text(label, typography(c).labelLarge)
        return c.text(value, typography(c).bodyLarge)
    }
}
