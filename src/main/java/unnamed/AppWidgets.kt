/*
 * Small UI helpers for the dashboard screens: fixed gradient colour values, date and rupiah
 * formatting, and composable wrappers that emit top bars and loading, error and empty states. The
 * composables write into the app's Composer by opening a node or group, setting its fields and
 * closing it. Every start is matched by an end in the same call, and that nesting order must be
 * kept. The formatting helpers hold no state, and date formatting returns null instead of
 * throwing.
 */
package unnamed

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

/** The welcome card's gradient colours. */
object GradientColors {
    /**
     * Each colour value is shifted into the upper 32 bits of the Long, so the low 32 bits are
     * always zero.
     */
    @JvmField val start = 0xFF0D47A1L shl 32
    @JvmField val end = 0xFF1976D2L shl 32
}

/** Dates as the dashboard shows them: "2024-05-03" (or an ISO date-time) gives "3 May 2024". */
object Formatter {
    @JvmStatic fun format(date: String): String? = try {
        // Only the first 10 characters are parsed, with the US locale, so "2024-05-03T08:15:00Z"
        // is read as "2024-05-03" and its time is dropped. A string that does not parse throws,
        // and the catch turns that into null. The month name in the result follows the device's
        // default locale.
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

    /** Updater.set of the compound key hash and its node update. */
    @JvmStatic fun setCompoundHash(hash: Int, composer: Composer, setter: NodeSetter, composer2: Composer, update: NodeUpdater?) = NodeUpdater.set(composer, setter, hash)

    /** stringResource inside a replace group of its key. */
    @JvmStatic fun groupedStringResource(composer: Composer, key: Int, id: Int, composer2: Composer, unused: Boolean): String {
        // The lookup happens between startReplaceGroup and endGroup, and the text is returned only
        // after the group is closed, so each call leaves the group nesting as it found it.
        composer.startReplaceGroup(key)
        val text = StringRes.stringResource(composer, id)
        composer.endGroup(false)
        return text
    }

    @JvmStatic fun Image(painter: ResourcePainter, description: String?, modifier: ImageSpec?, alignment: Any?, contentScale: Any?, alpha: Float, composer: Composer, changed: Int) =
        unnamed.Image.image(painter, description, modifier, alignment, contentScale, alpha, composer, changed)
}

/** Loading and error states of a screen. */
object StatusViews {
    @JvmStatic fun Loading(modifier: ImageSpec?, composer: Composer, changed: Int) =
        Icon.progressIndicator(modifier, 0f, false, composer, 0, 0)

    /** The message and a Retry button. */
    @JvmStatic fun ErrorMessage(message: String, onRetry: () -> Unit, modifier: ImageSpec?, composer: Composer, changed: Int) {
        // The message is emitted before the button, and onRetry is handed to the button unchanged.
        TextViews.Text(message, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
        ScrollAndButtons.Button(onRetry, null, true, null, null, null, null, null,
            ComposableLambdas.remember(0, TextLabel(StringResources.stringResource(composer, R.string.action_retry)), composer), composer, 0, 0)
    }

    /** A list's empty state: its message. */
    @JvmStatic fun Empty(message: String, modifier: ImageSpec?, icon: Any?, composer: Composer, changed: Int, defaults: Int) =
        TextViews.Text(message, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
}

/** The app's top bar: its title, then its actions. */
object TopBars {
    @JvmStatic fun TitleBar(title: String, navigationIcon: Any?, modifier: ImageSpec?, centered: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        val node = composer.startLeafNode("TopBar")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.text = title
        // Actions are composed after the title and before end(true), so they become children of
        // the TopBar node.
        if (actions != null) composeContent(actions, composer)
        composer.end(true)
    }

    /** The screens' top bar: title, a Back button (when onBack is given; off unless backEnabled), then its actions. */
    @JvmStatic fun topBar(title: String, modifier: ImageSpec?, onBack: Function0<*>?, backEnabled: Boolean, actions: Any?, composer: Composer, changed: Int, defaults: Int) {
        // (defaults and 8) is evaluated before !=, so bit 8 of defaults also enables Back. With
        // defaults 12, 12 and 8 = 8, so Back is enabled even when backEnabled is false. With
        // defaults 4 the result is 0, and backEnabled alone decides.
        val enabled = backEnabled || defaults and 8 != 0
        val node = composer.startLeafNode("TopBar")
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        node.text = title
        // The group key is 1 with a Back button and 0 without, so the two layouts are kept under
        // different keys.
        composer.startGroup(if (onBack != null) 1 else 0)
        if (onBack != null) {
            val back = composer.startLeafNode("IconButton")
            back.label = "Back"
            back.enabled = enabled
            // A disabled button gets no click handler at all, so onBack cannot be reached through
            // it.
            back.onClick = if (enabled) onBack else null
            composer.end(true)
        }
        composer.endGroup()
        if (actions != null) composeContent(actions, composer)
        composer.end(true)
    }
}

/** Helpers of the merged-statics class UiUtils. */
object AppUi {
    /** Autofill ContentType's hints. */
    @JvmStatic fun hintsOf(contentType: ContentTypeSpec): Array<String>? = contentType.hints
}
