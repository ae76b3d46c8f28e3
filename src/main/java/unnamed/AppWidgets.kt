package unnamed

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The welcome card's gradient colours. */
object GradientColors {
    @JvmField val start = 0xFF0D47A1L shl 32
    @JvmField val end = 0xFF1976D2L shl 32
}

/** Dates as the dashboard shows them: "2024-05-03" (or an ISO date-time) gives "3 May 2024". */
object Formatter {
    @JvmStatic fun format(date: String): String? = try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))
        SimpleDateFormat("d MMMM yyyy", Locale.getDefault()).format(parsed!!)
    } catch (e: Exception) {
        null
    }
}

/** Amount formatting and the Compose helpers the screens call under this name. */
object ComposeSupport {
    /** Rupiah without decimals: 150000 gives "Rp 150.000". */
    @JvmStatic fun formatAmount(amount: Long): String = "Rp " + NumberFormat.getIntegerInstance(Locale("id", "ID")).format(amount)

    @JvmStatic fun materializeModifier(composer: Composer, modifier: ImageSpec): ImageSpec = modifier

    @JvmStatic fun Image(painter: ResourcePainter, description: String?, modifier: ImageSpec?, alignment: Any?, contentScale: Any?, alpha: Float, composer: Composer, changed: Int) =
        unnamed.Image.image(painter, description, modifier, alignment, contentScale, alpha, composer, changed)
}

/** Loading and error states of a screen. */
object StatusViews {
    @JvmStatic fun Loading(modifier: ImageSpec?, composer: Composer, changed: Int) =
        Icon.progressIndicator(modifier, 0f, false, composer, 0, 0)

    /** The message and a Retry button. */
    @JvmStatic fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: ImageSpec?, composer: Composer, changed: Int) {
        TextViews.Text(message, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        ScrollAndButtons.Button(onRetry, null, true, null, null, null, null, null,
            ComposableLambdas.remember(0, TextLabel(StringResources.stringResource(composer, R.string.action_retry)), composer), composer, 0, 0)
    }
}

/** The app's top bar: its title, then its actions. */
object TopBars {
    @JvmStatic fun TitleBar(title: String, navigationIcon: Any?, modifier: ImageSpec?, centered: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("TopBar")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.text = title
        if (actions != null) composeContent(actions, composer)
        composer.end(true)
    }

    /** The screens' top bar: title, a Back button (when onBack is given; off unless backEnabled), then its actions. */
    @JvmStatic fun topBar(title: String, modifier: ImageSpec?, onBack: Function0<*>?, backEnabled: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        val enabled = backEnabled || defaults and 8 != 0
        val node = composer.startLeafNode("TopBar")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.text = title
        composer.startGroup(if (onBack != null) 1 else 0)
        if (onBack != null) {
            val back = composer.startLeafNode("IconButton")
            back.label = "Back"
            back.enabled = enabled
            back.onClick = if (enabled) onBack else null
            composer.end(true)
        }
        composer.endGroup()
        if (actions != null) composeContent(actions, composer)
        composer.end(true)
    }
}

/** The garage and notification screens and helpers of the merged-statics class UiUtils. */
object AppUi {
    /**
     * The garage screen: UiUtils.renderMaintenanceDetail takes exactly these parameters; until
     * UiUtils is in the build only its node is shown.
     */
    @JvmStatic fun MotorcycleScreen(
        state: MotorcycleScreenState, messages: MessageSink, onBack: () -> Unit, refreshStats: () -> Unit,
        refreshMotorcycles: () -> Unit, startEdit: (Any?) -> Unit, cancelEdit: () -> Unit, startDelete: (Any?) -> Unit,
        cancelDelete: () -> Unit, updateMotorcycle: (Any?, Any?, Any?) -> Unit, deleteMotorcycle: (Any?) -> Unit,
        onRetry: () -> Unit, selectMaintenanceMotorcycle: (Any?) -> Unit, retryMaintenances: () -> Unit,
        loadMoreMaintenances: () -> Unit, onSave: (Any?) -> Unit, startEditMaintenance: (Any?) -> Unit,
        cancelEditMaintenance: () -> Unit, startDeleteMaintenance: (Any?) -> Unit, cancelDeleteMaintenance: () -> Unit,
        updateMaintenance: (Any?, Any?, Any?) -> Unit, deleteMaintenance: (Any?) -> Unit, dismissError: () -> Unit,
        onCancel: () -> Unit, onEdit: () -> Unit, onDelete: () -> Unit, onRefresh: () -> Unit, onConfirmDelete: () -> Unit,
        onMaintenanceMotorcycleSelected: () -> Unit, modifier: ImageSpec?, composer: Composer, flags: Int, flags1: Int, flags2: Int,
    ) {
        composer.startLeafNode("MotorcycleScreen")
        composer.end(true)
    }

    /**
     * The notifications screen: UiUtils.renderList takes exactly these parameters; until UiUtils
     * is in the build only its node is shown.
     */
    @JvmStatic fun NotificationList(
        notifications: List<Any?>, loading: Boolean, loadingMore: Boolean, hasMore: Boolean, errorMessage: String?,
        unreadCount: Int, onBack: () -> Unit, onRefresh: () -> Unit, onDismissError: () -> Unit, onBadgeClick: () -> Unit,
        onOpenNotification: (Any?) -> Unit, onMarkRead: (Any?) -> Unit, onLoadMore: () -> Unit, modifier: ImageSpec?,
        composer: Composer, flags: Int,
    ) {
        composer.startLeafNode("NotificationList")
        composer.end(true)
    }

    /** Autofill ContentType's hints. */
    @JvmStatic fun hintsOf(contentType: ContentTypeSpec): Array<String>? = contentType.hints
}
