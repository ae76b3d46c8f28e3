// Compose stand-in: the Material3 and foundation widgets the UI core's screens call (Scaffold, SnackbarHost,
// FloatingActionButton, OutlinedTextField, LazyColumn, Badge, Switch, Checkbox, NavigationBar item, TextButton,
// DropdownMenu). Each emits a node with its text, label, value, enabled flag and click or value callback;
// layout, colours and animation do nothing.
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.ui.node.LayoutNode

/** Runs a composable slot: a (composer, changed) lambda, or a scoped one with no scope. */
fun composeSlot(content: Any?, composer: Composer) {
    when (content) {
        null -> Unit
        is ComposableContent -> content.invoke(composer as Any, 0 as Any)
        is Function2<*, *, *> -> (content as (Any?, Any?) -> Any?)(composer, 0)
        else -> composeContent(content, composer)
    }
}

object Material3 {
    @JvmStatic fun leaf(composer: Composer, kind: String, modifier: ImageSpec?): LayoutNode {
        val node = composer.startLeafNode(kind)
        NodeUpdater.set(composer, NodeSetters.SET_MODIFIER, modifier ?: Modifier.INSTANCE)
        return node
    }

    /** Scaffold: top bar, content, bottom bar, floating action button and snackbar host, in that order. */
    @JvmStatic fun Scaffold(modifier: ImageSpec?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, fab: Any?, content: Any, composer: Composer) {
        leaf(composer, "Scaffold", modifier)
        val slots = arrayOf(topBar, content, bottomBar, fab, snackbarHost)
        for (i in slots.indices) {
            composer.startGroup(i)
            if (i == 1) (content as? ComposableContent)?.invoke(null, composer, 0) ?: composeContent(content, composer) else composeSlot(slots[i], composer)
            composer.endGroup()
        }
        composer.end(true)
    }

    /** SnackbarHost: a Snackbar node with the message, when there is one. */
    @JvmStatic fun SnackbarHost(message: String?, composer: Composer) {
        val node = leaf(composer, "SnackbarHost", null)
        node.text = message
        composer.end(true)
    }

    @JvmStatic fun FloatingActionButton(label: String, onClick: () -> Unit, composer: Composer) {
        val node = leaf(composer, "FloatingActionButton", null)
        node.label = label
        node.onClick = onClick
        composer.end(true)
    }

    /** OutlinedTextField: value, label (what `type <field>` finds), error flag and the value callback. */
    @JvmStatic fun OutlinedTextField(value: String, onValueChange: (Any?) -> Any?, modifier: ImageSpec?, enabled: Boolean, label: String?, supportingText: Any?, isError: Boolean, composer: Composer) {
        val node = leaf(composer, "TextField", modifier)
        node.value = value
        node.label = label
        node.enabled = enabled
        node.onValueChange = onValueChange
        node.text = if (isError) "error" else null
        composeSlot(supportingText, composer)
        composer.end(true)
    }

    /** TextButton / NavigationBarItem / menu item: a clickable node with its text. */
    @JvmStatic fun TextButton(text: String, onClick: () -> Unit, enabled: Boolean, composer: Composer, kind: String = "TextButton") {
        val node = leaf(composer, kind, null)
        node.text = text
        node.enabled = enabled
        node.onClick = if (enabled) onClick else null
        composer.end(true)
    }

    /** LazyColumn: the items composed in order, each in a group of its index. */
    @JvmStatic fun LazyColumn(modifier: ImageSpec?, count: Int, item: (Int) -> Unit, composer: Composer) {
        leaf(composer, "LazyColumn", modifier)
        for (i in 0 until count) {
            composer.startGroup(i)
            item(i)
            composer.endGroup()
        }
        composer.end(true)
    }

    /** BadgedBox's badge: a Badge node with the count. */
    @JvmStatic fun Badge(count: Int, composer: Composer) {
        val node = leaf(composer, "Badge", null)
        node.text = count.toString()
        composer.end(true)
    }

    /** Switch or Checkbox: value is the checked flag; click toggles it. */
    @JvmStatic fun Toggle(kind: String, label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, composer: Composer) {
        val node = leaf(composer, kind, null)
        node.label = label
        node.value = checked
        node.onClick = { onCheckedChange(!checked) }
        composer.end(true)
    }

    /** DropdownMenu: its items while expanded. */
    @JvmStatic fun DropdownMenu(expanded: Boolean, onDismiss: () -> Unit, content: Any, composer: Composer) {
        if (!expanded) return
        leaf(composer, "DropdownMenu", null)
        composeSlot(content, composer)
        composer.end(true)
    }

    /** A plain column holding its content. */
    @JvmStatic fun Column(modifier: ImageSpec?, composer: Composer, content: () -> Unit) {
        leaf(composer, "Column", modifier)
        content()
        composer.end(true)
    }

    @JvmStatic fun Text(text: String, composer: Composer) =
        unnamed.Text.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
}
