@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.net.Uri
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import id.evnovik.mobile.shared.api.UserMotorcycle
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Locale
import java.util.TimeZone

// The app widgets and composable lambdas of UiUtils' screens (garage, maintenance form, notifications).

/** Base of the screens' composable lambdas: a (composer, changed) and a (scope, composer, changed) lambda alike. */
abstract class UiBlock : (Any?, Any?) -> Any?, (Any?, Any?, Any?) -> Any? {
    abstract fun compose(composer: Composer)
    override fun invoke(composer: Any?, changed: Any?): Any? { compose(composer as Composer); return Unit }
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? { compose(composer as Composer); return Unit }
}

/** A Kotlin block as the tree's Supplier / Action / three- and two-argument callbacks. */
class Call(private val f: () -> Any?) : Supplier<Any?> { override fun invoke(): Any? = f() }
class Act(private val f: (Any?) -> Any?) : Action { override fun invoke(value: Any?): Any? = f(value) }
class Renderer3(private val f: (Any?, Any?, Any?) -> Any?) : ContentRenderer { override fun invoke(a: Any?, b: Any?, c: Any?): Any? = f(a, b, c) }
class SaveTo(private val f: (Any?, Any?) -> Any?) : (Any?, Any?) -> Any? { override fun invoke(p1: Any?, p2: Any?): Any? = f(p1, p2) }

private fun str(composer: Composer, id: Int, vararg args: Any?): String =
    if (args.isEmpty()) StringRes.stringResource(composer, id) else StringResources.stringResourceWithArgs(id, arrayOf(*args), composer)
private fun text(composer: Composer, s: String) = Material3.Text(s, composer)
private fun textButton(composer: Composer, label: String, enabled: Boolean = true, onClick: () -> Unit) = Material3.TextButton(label, onClick, enabled, composer)

/** A static composable showing a string resource (dialog titles, empty slots). */
class TitleBlock(private val resId: Int) : UiBlock() {
    override fun compose(composer: Composer) { if (resId != 0) text(composer, str(composer, resId)) }
}

/** A text field's label: shows its string, and names the field for the driver's `type`. */
class FieldLabel(private val resId: Int) : UiBlock() {
    fun text(composer: Composer) = str(composer, resId)
    override fun compose(composer: Composer) = Unit
}

object UiParts {
    @JvmField val emptyContent = ComposableContent(0, TitleBlock(0))
    @JvmField val motorcycleDialogIcon = ComposableContent(0, TitleBlock(R.string.delete_motorcycle_title))
    @JvmField val maintenanceDialogIcon = ComposableContent(0, TitleBlock(R.string.delete_maintenance_title))
    @JvmStatic fun clickable(defaults: Int, onClick: Supplier<*>, modifier: ImageSpec, label: Any?, unused: Boolean): ImageSpec =
        InteractionUtils.clickable(defaults, { onClick.invoke() }, modifier, label, unused)
}

object CommonUtils {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmField val errorDialogIcon = ComposableContent(0, TitleBlock(R.string.error_title))
}

object FormParts {
    @JvmField val kilometerLabel = FieldLabel(R.string.maintenance_kilometer_label)
    @JvmField val costLabel = FieldLabel(R.string.maintenance_cost_label)
    @JvmField val diagnoseLabel = FieldLabel(R.string.maintenance_diagnose_label)
    @JvmField val noteLabel = FieldLabel(R.string.maintenance_note_label)
    @JvmField val errorDialogIcon = ComposableContent(0, TitleBlock(R.string.error_title))
    @JvmStatic fun padding(modifier: ImageSpec, horizontal: Float, vertical: Float): ImageSpec = modifier
    @JvmStatic fun card(modifier: ImageSpec?, shape: Any?, colors: Any?, elevation: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        LayoutHelpers.Card(modifier, shape, colors, elevation, content, composer, changed, defaults)
}

class AppColors(@JvmField val background: Long)
object AppTheme { @JvmStatic fun colors(composer: Composer) = AppColors(ColorValue.white) }

object LayoutParts {
    /** BackHandler: the driver's `back` is the activity's; nothing is registered here. */
    @JvmStatic fun backHandler(enabled: Boolean, onBack: Supplier<*>, composer: Composer, changed: Int, defaults: Int) = Unit
    @JvmStatic fun verticalScroll(modifier: ImageSpec, state: Any?): ImageSpec = modifier
    @JvmStatic fun rememberScroll(composer: Composer): Any = ScrollAndButtons.rememberScrollState(composer)
    @JvmStatic fun button(onClick: Supplier<*>, modifier: ImageSpec?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?, padding: Any?, content: Any, composer: Composer, changed: Int, defaults: Int) =
        ScrollAndButtons.Button({ onClick.invoke() }, modifier, enabled, shape, colors, elevation, border, padding, content, composer, changed, defaults)
}

/** Dates as the API sends them: "2024-05-03", or ISO date-times with or without a zone. */
object DateParsing {
    @JvmField val UTC: TimeZone = TimeZone.getTimeZone("UTC")
    @JvmField val ZONE: TimeZone = UTC
    @JvmField val ZONE_PATTERN = ZonePattern()
    class ZonePattern { fun hasMatch(text: String) = Regex("(Z|[+-]\\d{2}:?\\d{2})$").containsMatchIn(text) }

    @JvmStatic fun parseMillis(text: String?): Long? {
        val t = text?.trim() ?: return null
        return runCatching { OffsetDateTime.parse(t).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { LocalDateTime.parse(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() }.getOrNull()
            ?: runCatching { LocalDate.parse(t.take(10)).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull()
    }
    @JvmStatic fun todayMillis(): Long = LocalDate.now().atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    @JvmStatic fun format(millis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = UTC }.format(millis)
}

object StringParsing { @JvmStatic fun toIntOrNull(text: String?): Int? = text?.toIntOrNull() }
object StringChecks {
    @JvmStatic fun isBlank(text: String?) = text.isNullOrBlank()
    @JvmStatic fun containsText(text: String, other: String, ignoreCase: Boolean) = text.contains(other, ignoreCase)
}

/** Loading, error and empty states, and the text-style resolution of the layout cache. */
object TextStyles {
    @JvmStatic fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle = style
    @JvmStatic fun loadingView(modifier: ImageSpec?, composer: Composer, changed: Int) = StatusViews.Loading(modifier, composer, changed)
    @JvmStatic fun errorView(message: String, onRetry: Supplier<*>, modifier: ImageSpec?, composer: Composer, changed: Int) =
        StatusViews.ErrorMessage(message, { onRetry.invoke() }, modifier, composer, changed)
    @JvmStatic fun emptyView(message: String, icon: Any?, modifier: ImageSpec?, composer: Composer, changed: Int, defaults: Int) = text(composer, message)
}

object TextFields {
    /** OutlinedTextField with the app's label, supporting text and error flag. */
    @JvmStatic fun outlinedField(value: String, onValueChange: Action, modifier: ImageSpec?, enabled: Boolean, readOnly: Boolean, label: Any?, supportingText: Any?, isError: Boolean,
                                 keyboard: KeyboardSpec?, singleLine: Boolean, maxLines: Int, minLines: Int, composer: Composer, changed: Int, changed1: Int, defaults: Int) =
        Material3.OutlinedTextField(value, { v -> onValueChange.invoke(v) }, modifier, enabled && !readOnly, (label as? FieldLabel)?.text(composer), supportingText, isError, composer)
}

/** Writes a field's new value into its state. */
class StateSetter(private val state: MutableStateHolder, private val kind: Byte) : Action {
    override fun invoke(value: Any?): Any? { state.setValue(value); return Unit }
}

class ErrorTextBlock(private val kind: Byte, private val isError: Boolean) : UiBlock() {
    override fun compose(composer: Composer) { if (isError) text(composer, str(composer, R.string.maintenance_number_error)) }
}

class CounterTextBlock(private val state: MutableStateHolder, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) = text(composer, str(composer, R.string.maintenance_text_counter, (state.value as String).length))
}

class SaveButtonLabel(private val kind: Byte, private val saving: Boolean) : UiBlock() {
    override fun compose(composer: Composer) =
        if (saving) Icon.progressIndicator(null, 24f, false, composer, 0, 0) else text(composer, str(composer, R.string.action_save))
}

class DismissButtonBlock(private val onDismiss: Supplier<*>, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) = textButton(composer, str(composer, R.string.action_ok)) { onDismiss.invoke() }
}

class MessageTextBlock(private val message: String, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) = text(composer, message)
}

/** Back from the form, unless a save is running. */
class BackAction(private val saving: Boolean, private val onBack: Supplier<*>, private val kind: Byte) : Supplier<Any?> {
    override fun invoke(): Any? = if (!saving) onBack.invoke() else Unit
}

class FormRestart(private val maintenance: MotorcycleMaintenance, private val saving: Boolean, private val errorMessage: String?, private val onBack: Supplier<*>,
                  private val onDismissError: Supplier<*>, private val onSave: (Any?, Any?) -> Any?, private val modifier: ImageSpec?, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        UiUtils.renderMaintenanceForm(maintenance, saving, errorMessage, onBack, onDismissError, onSave, modifier, composer as Composer, flags or 1)
        return Unit
    }
}

/** The garage screen's saved tab (0 motorcycles, 1 maintenance). */
class Supplier2(private val kind: Byte) : Supplier<Any?> { override fun invoke(): Any? = StateHolder2.stateOf(0) }

/** The garage screen's snackbar host: the last message shown. */
class TopBarBlock(private val messages: MessageSink, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        val shown = (messages as? MessageHost)?.let { StateCollection.collectAsState(it.shown, composer).getValue() as String? }
        Material3.SnackbarHost(shown, composer)
    }
}

private fun motorcycleTitle(m: UserMotorcycle?): String =
    listOfNotNull(m?.motorcycle?.brand, m?.motorcycle?.model).joinToString(" ").ifBlank { listOfNotNull(m?.customMotorcycle?.brand, m?.customMotorcycle?.model).joinToString(" ") }.ifBlank { m?.licensePlate ?: "#${m?.id}" }

/**
 * Kind 0: the garage's bottom bar (tabs), kind 1: a delete dialog's confirm button, kind 2: renderNotification's
 * restart block.
 */
class ComposableBlock private constructor(private val kind: Int, private val a: Any?, private val b: Any?, private val c: Any?, private val flags: Int) : UiBlock() {
    constructor(tab: MutableStateHolder, refreshStats: Supplier<*>, refreshMotorcycles: Supplier<*>) : this(0, tab, refreshStats, refreshMotorcycles, 0)
    constructor(delete: Action, pending: Any?, state: GarageUiState, kind: Byte) : this(1, delete, pending, state, 0)
    constructor(notification: Notification, onMarkRead: Supplier<*>, onClick: Supplier<*>, flags: Int) : this(2, notification, onMarkRead, onClick, flags)

    override fun compose(composer: Composer) {
        when (kind) {
            0 -> {
                val tab = a as MutableStateHolder
                Material3.leaf(composer, "NavigationBar", null)
                Material3.TextButton(str(composer, R.string.tab_garage), { tab.setValue(0); (c as Supplier<*>).invoke() }, true, composer, "NavigationBarItem")
                Material3.TextButton(str(composer, R.string.tab_maintenance), { tab.setValue(1); (b as Supplier<*>).invoke() }, true, composer, "NavigationBarItem")
                composer.end(true)
            }
            1 -> {
                val state = c as GarageUiState
                val busy = if (b is UserMotorcycle) state.motorcycleInProgress else state.maintenanceInProgress
                textButton(composer, str(composer, R.string.action_delete), !busy) { (a as Action).invoke(b) }
            }
            else -> UiUtils.renderNotification(a as Notification, b as Supplier<*>, c as Supplier<*>, composer, flags or 1)
        }
    }
}

/** A delete dialog's dismissal: kind 0 the maintenance, kind 1 the motorcycle. */
class DismissAction(private val kind: Byte, private val state: GarageUiState, private val cancel: Supplier<*>) : Supplier<Any?> {
    override fun invoke(): Any? = cancel.invoke()
}

class ConfirmButtonBlock(private val kind: Byte, private val state: GarageUiState, private val cancel: Supplier<*>) : UiBlock() {
    override fun compose(composer: Composer) = textButton(composer, str(composer, R.string.action_cancel)) { cancel.invoke() }
}

class DialogTextBlock(private val state: GarageUiState, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        val what = if (kind.toInt() == 1) motorcycleTitle(state.pendingMotorcycle) else state.pendingMaintenance?.date ?: ""
        text(composer, str(composer, R.string.delete_confirm_text, what))
        (if (kind.toInt() == 1) state.motorcycleError else state.maintenanceError)?.let { text(composer, it) }
    }
}

/** The garage's floating action button: add a motorcycle on the first tab, a maintenance on the second. */
class FabBlock(private val formOpen: Boolean, private val onFabClick: Supplier<*>, private val state: GarageUiState, private val onFabAction: Action, private val tab: MutableStateHolder) : UiBlock() {
    override fun compose(composer: Composer) {
        if (formOpen) return
        Material3.FloatingActionButton(str(composer, R.string.action_add), {
            if (tab.value == 0) onFabClick.invoke() else onFabAction.invoke(state.selectedMotorcycleId)
        }, composer)
    }
}

/** The garage screen's body: the open form, else the motorcycles or the selected motorcycle's maintenance; then the navigation. */
class DetailBodyBlock(
    private val state: GarageUiState, private val cancelEdit: Supplier<*>, private val updateMotorcycle: ContentRenderer, private val cancelEditMaintenance: Supplier<*>,
    private val dismissError: Supplier<*>, private val updateMaintenance: ContentRenderer, private val tab: MutableStateHolder, private val refreshStats: Supplier<*>,
    private val onOpenHistory: Supplier<*>, private val onOpenReminders: Supplier<*>, private val onBack: Supplier<*>, private val onOpenNotifications: Supplier<*>,
    private val onOpenHelp: Supplier<*>, private val onLogout: Supplier<*>, private val onAbout: Supplier<*>, private val refreshMotorcycles: Supplier<*>,
    private val startEdit: Action, private val startDelete: Action, private val selectMaintenanceMotorcycle: Action, private val retryMaintenances: Supplier<*>,
    private val loadMoreMaintenances: Supplier<*>, private val startEditMaintenance: Action, private val startDeleteMaintenance: Action,
) : UiBlock() {
    override fun compose(composer: Composer) = Material3.Column(null, composer) {
        val formMaintenance = state.formMaintenance
        val formMotorcycle = state.formMotorcycle
        when {
            formMaintenance != null -> {
                composer.startGroup(1)
                UiUtils.renderMaintenanceForm(formMaintenance, state.maintenanceInProgress, state.maintenanceError, cancelEditMaintenance, dismissError,
                    SaveTo { request, image -> updateMaintenance.invoke(formMaintenance, request, image) }, null, composer, 0)
                composer.endGroup()
            }
            formMotorcycle != null -> {
                composer.startGroup(2)
                motorcycleForm(formMotorcycle, composer)
                composer.endGroup()
            }
            tab.value == 0 -> {
                composer.startGroup(3)
                motorcycles(composer)
                composer.endGroup()
            }
            else -> {
                composer.startGroup(4)
                maintenances(composer)
                composer.endGroup()
            }
        }
        composer.startGroup(5)
        textButton(composer, str(composer, R.string.nav_history)) { onOpenHistory.invoke() }
        textButton(composer, str(composer, R.string.reminders_title)) { onOpenReminders.invoke() }
        textButton(composer, str(composer, R.string.notifications_title)) { onOpenNotifications.invoke() }
        textButton(composer, str(composer, R.string.nav_help)) { onOpenHelp.invoke() }
        textButton(composer, str(composer, R.string.nav_about)) { onAbout.invoke() }
        textButton(composer, str(composer, R.string.action_logout)) { onLogout.invoke() }
        textButton(composer, str(composer, R.string.action_back)) { onBack.invoke() }
        composer.endGroup()
    }

    private fun motorcycleForm(motorcycle: UserMotorcycle, composer: Composer) {
        text(composer, str(composer, R.string.motorcycle_edit_title) + ": " + motorcycleTitle(motorcycle))
        val plate = composer.remember { StateHolder2.stateOf(motorcycle.licensePlate ?: "") } as StateCell
        val note = composer.remember { StateHolder2.stateOf(motorcycle.note ?: "") } as StateCell
        Material3.OutlinedTextField(plate.value as String, { plate.setValue(it) }, null, !state.motorcycleInProgress, str(composer, R.string.motorcycle_plate_label), null, false, composer)
        Material3.OutlinedTextField(note.value as String, { note.setValue(it) }, null, !state.motorcycleInProgress, str(composer, R.string.maintenance_note_label), null, false, composer)
        // A picked photo is uploaded before the update (updateProfileMotorcycle).
        val photo = composer.remember { StateHolder2.stateOf(null) } as StateCell
        LayoutHelpers.imagePicker(photo.value as Uri?, motorcycle.imageUrl, Act { photo.setValue(it) }, !state.motorcycleInProgress, null, composer, 0, 0)
        state.motorcycleError?.let { text(composer, it) }
        textButton(composer, str(composer, R.string.action_save), !state.motorcycleInProgress) {
            updateMotorcycle.invoke(motorcycle, ProfileMotorcycleUpdateRequest(licensePlate = (plate.value as String).ifBlank { null }, buildYear = motorcycle.buildYear,
                note = (note.value as String).ifBlank { null }), photo.value)
        }
        textButton(composer, str(composer, R.string.action_cancel), !state.motorcycleInProgress) { cancelEdit.invoke() }
    }

    private fun motorcycles(composer: Composer) {
        when {
            state.isLoading && state.motorcycles.isEmpty() -> TextStyles.loadingView(null, composer, 0)
            state.error != null -> TextStyles.errorView(state.error, refreshMotorcycles, null, composer, 0)
            state.motorcycles.isEmpty() -> text(composer, str(composer, R.string.motorcycles_empty))
            else -> Material3.LazyColumn(null, state.motorcycles.size, { i ->
                val m = state.motorcycles[i]
                // The card masks the plate while the settings' plate censorship is on.
                val settings = composer.remember { SettingsRepository(AppContextHolder.appContext) } as SettingsRepository
                MotorcycleCards.card(m, settings, object : Action { override fun invoke(p: Any?) = startEdit.invoke(m) }, object : Action { override fun invoke(p: Any?) = startDelete.invoke(m) }, composer, 0)
                textButton(composer, str(composer, R.string.tab_maintenance)) { tab.setValue(1); selectMaintenanceMotorcycle.invoke(m.id) }
            }, composer)
        }
    }

    private fun maintenances(composer: Composer) {
        state.motorcycles.firstOrNull { it.id == state.selectedMotorcycleId }?.let { text(composer, motorcycleTitle(it)) }
        when {
            state.isLoadingMaintenances && state.maintenances.isEmpty() -> TextStyles.loadingView(null, composer, 0)
            state.maintenancesError != null -> TextStyles.errorView(state.maintenancesError, retryMaintenances, null, composer, 0)
            state.maintenances.isEmpty() -> text(composer, str(composer, R.string.maintenances_empty))
            else -> {
                Material3.LazyColumn(null, state.maintenances.size, { i ->
                    val m = state.maintenances[i]
                    val menu = composer.remember { StateHolder2.stateOf(false) } as MutableStateHolder
                    val card = ReminderMaintenanceSectionRenderer(m, null, Supplier { startEditMaintenance.invoke(m) }, Supplier { startDeleteMaintenance.invoke(m) }, menu, 2)
                    LayoutHelpers.Card(null, null, null, null, ComposableContent(0, card), composer, 0, 0)
                }, composer)
                if (state.hasMoreMaintenances) textButton(composer, str(composer, R.string.action_load_more), !state.isLoadingMoreMaintenances) { loadMoreMaintenances.invoke() }
            }
        }
    }
}

class DetailRestart(
    private val state: GarageUiState, private val messages: MessageSink, private val a3: Supplier<*>, private val a4: Supplier<*>, private val a5: Supplier<*>, private val a6: Action,
    private val a7: Supplier<*>, private val a8: Action, private val a9: Supplier<*>, private val a10: ContentRenderer, private val a11: Action, private val a12: Supplier<*>,
    private val a13: Action, private val a14: Supplier<*>, private val a15: Supplier<*>, private val a16: Action, private val a17: Action, private val a18: Supplier<*>,
    private val a19: Action, private val a20: Supplier<*>, private val a21: ContentRenderer, private val a22: Action, private val a23: Supplier<*>, private val a24: Supplier<*>,
    private val a25: Supplier<*>, private val a26: Supplier<*>, private val a27: Supplier<*>, private val a28: Supplier<*>, private val a29: Supplier<*>,
    private val modifier: ImageSpec?, private val flags: Int, private val moreFlags: Int, private val extraFlags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        UiUtils.renderMaintenanceDetail(state, messages, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, a14, a15, a16, a17, a18, a19, a20, a21, a22, a23, a24, a25, a26,
            a27, a28, a29, modifier, composer as Composer, flags or 1, moreFlags, extraFlags)
        return Unit
    }
}

/** A notification card's content: title (with an "Unread" badge while unread), body, date and its Delete action. */
class NotificationCardBlock(private val kind: Byte, private val onDelete: Supplier<*>, private val notification: Notification, private val unread: Boolean) : UiBlock() {
    override fun compose(composer: Composer) {
        text(composer, notification.title ?: str(composer, R.string.notification_default_title))
        if (unread) TicketBadges.badge(str(composer, R.string.notification_unread), 0L, composer, 0)
        notification.body?.let { text(composer, it) }
        notification.createdAt?.let { Formatter.format(it) }?.let { text(composer, it) }
        textButton(composer, str(composer, R.string.action_delete)) { onDelete.invoke() }
    }
}

/** The notifications top bar's action: the unread badge and "Mark all read". */
class BadgeActionBlock(private val onBadgeClick: Supplier<*>, private val unreadCount: Int, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        if (unreadCount > 0) Material3.Badge(unreadCount, composer)
        textButton(composer, str(composer, R.string.action_mark_all_read), unreadCount > 0) { onBadgeClick.invoke() }
    }
}

/**
 * The notifications list: a card each, then "Load more" while there are more. The screen's eleventh argument is the
 * card's Delete (AppUtils binds the holder's delete there), its twelfth the card's click (open, which marks it read).
 */
class NotificationListBlock(private val notifications: List<*>, private val hasMore: Boolean, private val onLoadMore: Supplier<*>, private val onDelete: Action,
                            private val onOpen: Action, private val loadingMore: Boolean, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        Material3.LazyColumn(null, notifications.size, { i ->
            val n = notifications[i] as Notification
            UiUtils.renderNotification(n, Call { onDelete.invoke(n) }, Call { onOpen.invoke(n) }, composer, 0)
        }, composer)
        if (hasMore) textButton(composer, str(composer, R.string.action_load_more), !loadingMore) { onLoadMore.invoke() }
    }
}

class RetryButtonBlock(private val onDismiss: Supplier<*>, private val onRefresh: Supplier<*>, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) = textButton(composer, str(composer, R.string.action_retry)) { onDismiss.invoke(); onRefresh.invoke() }
}

class ListRestart(
    private val notifications: List<*>, private val loading: Boolean, private val loadingMore: Boolean, private val hasMore: Boolean, private val errorMessage: String?,
    private val unreadCount: Int, private val onBack: Supplier<*>, private val onRefresh: Supplier<*>, private val onDismissError: Supplier<*>, private val onBadgeClick: Supplier<*>,
    private val onOpen: Action, private val onMarkRead: Action, private val onLoadMore: Supplier<*>, private val modifier: ImageSpec?, private val flags: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        UiUtils.renderList(notifications, loading, loadingMore, hasMore, errorMessage, unreadCount, onBack, onRefresh, onDismissError, onBadgeClick, onOpen, onMarkRead,
            onLoadMore, modifier, composer as Composer, flags or 1)
        return Unit
    }
}

/** The catalog's brand filter: its state and how a state is rendered. */
interface FilterState
interface FilterRenderer : ContentRenderer

/** The filter row: the icon content, then the renderer with the latest filter state. */
class FilterRowBlock(private val icon: IconContent?, private val modifier: ImageSpec?, private val renderer: FilterRenderer, private val current: MutableStateHolder, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        Material3.leaf(composer, "Row", modifier)
        renderer.invoke(current.value, composer, 0)
        composer.end(true)
    }
}

class FilterRowRestart(private val filterState: FilterState, private val modifier: ImageSpec?, private val icon: IconContent?, private val renderer: FilterRenderer, private val flags: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        UiUtils.renderFilterRow(filterState, modifier, icon, renderer, composer as Composer, flags or 1)
        return Unit
    }
}

/** createNamedState's provider and holder. */
class StateValueProviderImpl(private val factory: StateFactory) : Supplier<Any?> { override fun invoke(): Any? = factory }
class NamedStateHolder(@JvmField val name: String, provider: Supplier<*>) : StateCell(provider.invoke())

// The navigation shell provideContent/provideAuthContent set up: a navigator and a state host as locals.
class NavigatorController(@JvmField val onBack: Supplier<*>)
class HostConfig
object HostContent {
    @JvmField val defaultHost = HostConfig()
    @JvmStatic fun render(flags: Int, content: ComposableContent, composer: Composer, modifier: ImageSpec?) = UiUtils.provideAuthContent(flags, content, composer, modifier)
}
object NavLocals {
    @JvmField val navigatorLocal = CompositionLocalKey({ null })
    @JvmField val stateLocal = CompositionLocalKey({ null })
}
object Navigators {
    @JvmField val initialRoute: Any? = null
    @JvmStatic fun rememberNavigator(onBack: Supplier<*>, composer: Composer, changed: Int) = composer.remember { NavigatorController(onBack) } as NavigatorController
    @JvmStatic fun render(flags: Int, content: ComposableContent, composer: Composer, modifier: ImageSpec?) = UiUtils.provideAuthContent(flags, content, composer, modifier)
}
object StateHosts {
    @JvmStatic fun remember(initial: Any?, composer: Composer, changed: Int) = composer.remember {
        StateHost(object : StateScope {
            override fun render(value: PendingCollection, argument: FlowCollectorArg, content: Callback, composer: UiComposer, changed: Int) = Unit
        })
    } as StateHost
}
/** Back: clears the shell's held value. */
class NavigatorAction(private val holder: MutableStateHolder, private val kind: Byte) : Supplier<Any?> { override fun invoke(): Any? { holder.setValue(null); return Unit } }

class ProviderBlock(private val modifier: ImageSpec?, private val holder: MutableStateHolder, private val content: ComposableContent, private val host: StateHost,
                    private val onBack: Supplier<*>, private val kind: Byte) : UiBlock() {
    override fun compose(composer: Composer) {
        Material3.leaf(composer, "Box", modifier)
        content.invoke(composer as Any, 6 as Any)
        composer.end(true)
    }
}

class AuthRestart(private val modifier: ImageSpec?, private val content: ComposableContent, private val flags: Int, private val kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind.toInt() == 3) UiUtils.provideAuthContent(flags or 1, content, composer as Composer, modifier) else UiUtils.provideContent(flags or 1, content, composer as Composer, modifier)
        return Unit
    }
}

class ContentRestart(modifier: ImageSpec?, content: ComposableContent, flags: Int, kind: Byte) : (Any?, Any?) -> Any? by AuthRestart(modifier, content, flags, kind)

// ContentLambda's app widgets: ticket badges, profile header pieces, screen sections, the accent button.
object TicketBadges {
    /** A badge: a Badge node with its label. */
    @JvmStatic fun badge(label: String, color: Long, composer: Composer, changed: Int) {
        val node = Material3.leaf(composer, "Badge", null)
        node.text = label
        composer.end(true)
    }
    @JvmStatic fun levelLabel(level: String?): String = level?.replaceFirstChar { it.uppercase() } ?: "-"
    @JvmStatic fun levelColor(level: String?): Long = when (level) { "high" -> 0xFFC62828L; "medium" -> 0xFFEF6C00L; else -> 0xFF2E7D32L } shl 32
    @JvmStatic fun statusLabel(status: String?): String = status?.replaceFirstChar { it.uppercase() } ?: "-"
    @JvmStatic fun statusColor(status: String?): Long = (if (status == "closed") 0xFF757575L else 0xFF1565C0L) shl 32
}

object ProfileViews {
    /** The avatar: an Image node of the URL, described by the name. */
    @JvmStatic fun avatar(name: String?, avatarUrl: String?, modifier: ImageSpec?, composer: Composer, changed: Int) =
        ComposeHelpers.asyncImage(avatarUrl, name, modifier, null, null, null, composer, 0, 0)
    @JvmStatic fun verifiedBadge(composer: Composer, changed: Int) = TicketBadges.badge(StringRes.stringResource(composer, R.string.profile_verified), 0L, composer, 0)
}

/** A titled section of a screen and how it is shown. */
class ScreenSection(@JvmField val title: String, @JvmField val content: Any? = null)
object ScreenSectionViews {
    @JvmStatic fun show(section: ScreenSection, a: Any?, b: Any?, c: Any?, d: Any?, e: Any?, flag: Boolean, modifier: ImageSpec?, composer: Composer, changed: Int) {
        text(composer, section.title)
        composeSlot(section.content, composer)
    }
}

/** A card column's body content. */
interface ComposableBody { fun render(scope: Any?, composer: Any?, changed: Int): Any? }

class AppColorScheme(@JvmField val accent: Long)
object ColorSchemeLocals { @JvmField val LOCAL_COLOR_SCHEME = CompositionLocalKey({ AppColorScheme(0xFF1565C0L shl 32) }) }
object ButtonStyles {
    @JvmField val SHAPE: ShapeSpec = object : ShapeSpec {}
    @JvmStatic fun colors(scheme: AppColorScheme) = ButtonColorsSpec(ColorValues.UNSPECIFIED, scheme.accent, ColorValues.UNSPECIFIED, ColorValues.UNSPECIFIED)
}
object ButtonContents { @JvmField val CONTENT = ComposableContent(0, TitleBlock(R.string.action_show_more)) }
object ObjectChecks {
    @JvmStatic fun areEqual(a: Any?, b: Any?) = a == b
    @JvmStatic fun attachmentIcon(): Any = "AttachFile"
}
