/*
 * Draws the whole app from one function object that the activity hands to its composer. invoke
 * reads the session state and picks one of three branches. The signed-in branch dispatches on the
 * navigation's current route string to one private renderer per screen. Each renderer collects its
 * view model's state through StateCollection, draws with Material3 and AppUtils helpers, and sends
 * clicks back to the view models or the navigation. Remembered cells keep per-screen UI state, and
 * a replace group around every optional part keeps the composer's slots aligned.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import android.net.Uri
import id.evnovik.mobile.shared.api.Brand
import id.evnovik.mobile.shared.api.Motorcycle
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketMessageAttachmentUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app's root screen, routing between the others: signed out, the welcome card with Google
 * sign-in; signed in, home (greeting, badge, dashboard) and the routes the navigation holds.
 */
class RootContent(private val activity: MainActivity) : Function2<Any?, Any?, Any?> {
    /** The catalog's brands. */
    private val brands = StateCell(emptyList<Brand>())

    /** The open ticket's pager (null: the list), remembered by the tickets route; leaving the route clears it. */
    class OpenTicket : StateCell(null), RememberObserver {
        // Whether the attachment picker is showing; reset to false each time a ticket is opened.
        val pickerOpen = StateCell(false)
        override fun onRemembered() = Unit
        // The value is cast, so only a TicketMessagePager or null may ever be stored in this cell.
        override fun onForgotten() { (value as TicketMessagePager?)?.clear() }
        override fun onAbandoned() = Unit
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // The composer argument must be a UiComposerImpl or the cast throws; changed is not read.
        val c = composer as UiComposerImpl
        c.startReplaceGroup(-1506811447)
        // Collected on every composition, so a session change redraws the root.
        val session = StateCollection.collectAsState(activity.session.sessionState, c).getValue()
        when (session) {
            is SessionState.SignedIn -> {
                c.startReplaceGroup(1)
                // With no current route, home is shown.
                route(session, activity.navigation.currentRoute ?: HOME, c)
                c.endReplaceGroup()
            }
            SessionState.Loading -> {
                c.startReplaceGroup(2)
                StatusViews.Loading(null, c, 0)
                c.endReplaceGroup()
            }
            else -> {
                c.startReplaceGroup(3)
                val busy = activity.signingIn.value as Boolean
                // The message shown prefers the last sign-in attempt's error, then the signed-out
                // state's, then the failed state's; if all are null, none is shown.
                val error = activity.signInError.value as String? ?: (session as? SessionState.SignedOut)?.errorMessage
                    ?: (session as? SessionState.Failed)?.message
                AppUtils.StatusCard(busy, error, activity::signIn, Modifier.INSTANCE, c, 0)
                c.endReplaceGroup()
            }
        }
        c.endReplaceGroup()
        return kotlin.Unit
    }

    private fun route(session: SessionState.SignedIn, route: String, c: UiComposerImpl) {
        val nav = activity.navigation
        // Keyed by the route's hash, so each screen gets its own group; switching screens replaces
        // the group instead of reusing another screen's slots.
        c.startReplaceGroup(route.hashCode())
        // Unknown route strings fall through to home, as HOME itself does.
        when (route) {
            // A non-null motorcycle id opens a new maintenance record for that motorcycle, and
            // null is ignored; two of the callbacks lead to the catalog.
            GARAGE -> AppUtils.MotorcycleListContent(
                activity.garage, activity.garage.messages.host, { nav.popBackStack() }, { nav.navigate(TICKETS) },
                { nav.navigate(CATALOG) }, { id -> if (id != null) activity.garage.startEditMaintenance(MotorcycleMaintenance(userMotorcycleId = id as Int)) }, { nav.navigate(CATALOG) },
                { nav.navigate(REMINDERS) }, { nav.navigate(NOTIFICATIONS) }, activity::signOut, { nav.navigate(PROFILE) }, c, 0,
            )
            NOTIFICATIONS -> AppUtils.NotificationsContent(
                // Opening marks the notification read (UiActionHandler 10); one about a ticket leads to the tickets.
                activity.notifications, { activity.notifications.retry() },
                { n -> UiActionHandler(1, activity.notifications, NotificationsHolder::class.java, "open", "open(Lid/evnovik/mobile/shared/api/Notification;)V", 0, 10.toByte()).invoke(n)
                    if ((n as? Notification)?.data?.get("ticket_id") != null) nav.navigate(TICKETS) }, {}, c, 0,
            )
            REMINDERS -> reminders(c)
            TICKETS -> tickets(c)
            CATALOG -> catalog(c)
            SETTINGS -> settings(c)
            PROFILE -> profile(session, c)
            else -> home(session, c)
        }
        c.endReplaceGroup()
    }

    /** The reminders list (Edit/Delete through UiActionHandler 13/14, Add), the form while one is edited, the delete confirmation. */
    private fun reminders(c: UiComposerImpl) {
        val vm = activity.reminders
        val state = StateCollection.collectAsState(vm.state, c).getValue() as RemindersUiState
        val editing = state.editing
        c.startReplaceGroup(if (editing != null) 1 else 0)
        if (editing != null) {
            val save = object : Action {
                override fun invoke(value: Any?): Any? {
                    val r = value as id.evnovik.mobile.shared.api.ReminderRequest
                    // The edited reminder's id, null for a new one, tells create from update; a
                    // null isDisabled counts as false.
                    return vm.save(editing.reminder?.id, r.title, r.frequencyMonths, r.startDate, r.userMotorcycleId, r.isDisabled == true, r.timezone)
                }
            }
            // The dismiss-error callback clears the error by writing the state directly rather
            // than through a view model method.
            ReminderActionLambda(editing.reminder, state.motorcycles, state.saving, state.error, Supplier { vm.cancelEdit() },
                Supplier { vm.state.value = vm.state.value.copy(error = null) }, save, Modifier.INSTANCE, 0).invoke(c, 0)
        } else {
            // Built anew on each composition; the list renderer receives them through Action
            // wrappers.
            val edit = UiActionHandler(1, vm, RemindersViewModel::class.java, "startEdit", "startEdit(Lid/evnovik/mobile/shared/api/Reminder;)V", 0, 13)
            val delete = UiActionHandler(1, vm, RemindersViewModel::class.java, "askDelete", "askDelete(Lid/evnovik/mobile/shared/api/Reminder;)V", 0, 14)
            ReminderMaintenanceSectionRenderer(Supplier { activity.navigation.popBackStack() }, state, Supplier { vm.refresh() },
                object : Action { override fun invoke(value: Any?) = edit.invoke(value) },
                object : Action { override fun invoke(value: Any?) = delete.invoke(value) }).invoke(null, c, 0)
            // The add button opens an empty form through startCreate.
            Material3.FloatingActionButton(StringResources.stringResource(c, R.string.reminder_add_title), { vm.startCreate() }, c)
            // Shows whichever message the view model's message host currently holds.
            Material3.SnackbarHost(StateCollection.collectAsState(vm.messages.host.shown, c).getValue() as String?, c)
            val pending = state.pendingDelete
            c.startReplaceGroup(if (pending != null) 1 else 0)
            // Shown only while a delete is pending. Confirm calls confirmDelete, while the cancel
            // button and the renderer's first callback both call cancelDelete. A reminder without
            // a title is named as empty text.
            if (pending != null) {
                FormRenderer.render(Supplier { vm.cancelDelete() },
                    { k: Any?, _: Any? -> Material3.TextButton(StringResources.stringResource(k as Composer, R.string.action_delete), { vm.confirmDelete() }, true, k) },
                    null, { k: Any?, _: Any? -> Material3.TextButton(StringResources.stringResource(k as Composer, R.string.action_cancel), { vm.cancelDelete() }, true, k) },
                    null, { k: Any?, _: Any? -> Material3.Text(StringResources.stringResource(k as Composer, R.string.action_delete), k) },
                    { k: Any?, _: Any? -> Material3.Text(StringResources.stringResourceWithArgs(R.string.delete_confirm_text, arrayOf(pending.title ?: ""), k as Composer), k) },
                    null, 0L, 0L, 0L, 0L, null, c, 0, 0)
            }
            c.endReplaceGroup()
        }
        c.endReplaceGroup()
    }

    private fun home(session: SessionState.SignedIn, c: UiComposerImpl) {
        val nav = activity.navigation
        // Both are collected, so the header and charts redraw when either changes.
        val unread = StateCollection.collectAsState(activity.notificationRepository.unreadCount, c).getValue() as Int
        val garage = StateCollection.collectAsState(activity.garage.state, c).getValue() as GarageUiState
        AppUtils.ProfileHeader(
            session.profile, ProfileState(), garage.isLoadingStats, garage.statsError, unread,
            { activity.garage.refreshStats() }, { nav.navigate(NOTIFICATIONS) }, activity::signOut, c, 0,
        )
        val dashboard = garage.summary
        // Charts and the recent list appear only once the garage has a summary. Missing amounts
        // count as 0, and missing labels or dates as empty text.
        if (dashboard != null) {
            // One bar per monthly cost entry, in the order the summary lists them, drawn for
            // activity.year.
            AppUtils.BarChart(dashboard.costs.map { (it as id.evnovik.mobile.shared.api.DashboardCostByMonth).costTotal?.toLong() ?: 0L }, activity.year, c, 0)
            AppUtils.TotalBarChart(dashboard.summary?.costByMotorcycle.orEmpty().map { Item(it.label ?: "", it.costTotal?.toLong() ?: 0L) }, c, 0)
            AppUtils.MaintenanceList(dashboard.maintenances.map {
                val m = it as id.evnovik.mobile.shared.api.RecentMotorcycleMaintenance
                MaintenanceItem(m.motorcycleLabel ?: "", m.date ?: "", m.cost?.toLong() ?: 0L)
            }, c, 0)
        }
        // One button per screen, in this order; each label is paired with its route.
        for ((label, target) in listOf(R.string.tab_garage to GARAGE, R.string.reminders_title to REMINDERS, R.string.notifications_title to NOTIFICATIONS,
                R.string.tickets_title to TICKETS, R.string.catalog_title to CATALOG, R.string.settings_title to SETTINGS, R.string.profile_title to PROFILE)) {
            Material3.TextButton(StringResources.stringResource(c, label), {
                // The garage shows the motorcycles as the backend has them now.
                if (target == GARAGE) activity.garage.refreshMotorcycles()
                nav.navigate(target)
            }, true, c)
        }
    }

    /**
     * Shorthand for a string resource in the current composer.
     */
    private fun str(c: UiComposerImpl, id: Int) = StringResources.stringResource(c, id)

    /** Tickets: the list (a card a ticket) with the create form, or the open ticket. */
    private fun tickets(c: UiComposerImpl) {
        // Remembered, so the open ticket survives recomposition while the route stays shown.
        val openTicket = c.remember { OpenTicket() } as OpenTicket
        val pager = openTicket.value as TicketMessagePager?
        if (pager != null) {
            // With a ticket open, the detail replaces the list entirely. Its group is closed
            // before the early return, so starts and ends stay paired.
            c.startReplaceGroup(1)
            ticketDetail(openTicket, pager, c)
            c.endReplaceGroup()
            return
        }
        c.startReplaceGroup(2)
        val vm = activity.tickets
        val state = StateCollection.collectAsState(vm.state, c).getValue() as TicketsUiState
        Material3.TextButton(str(c, R.string.action_back), { activity.navigation.popBackStack() }, true, c)
        // Disabled while a load runs, so presses cannot stack loads.
        Material3.TextButton(str(c, R.string.action_refresh), { vm.refresh() }, !state.isLoading, c)
        c.startReplaceGroup(if (state.isCreating) 1 else 2)
        if (state.isCreating) {
            val subject = c.remember { StateCell("") } as StateCell
            val body = c.remember { StateCell("") } as StateCell
            // The form's three fields live in remembered cells; the level starts as low.
            val level = c.remember { StateCell("low") } as StateCell
            for ((cell, label) in listOf(subject to R.string.ticket_subject_label, body to R.string.ticket_body_label, level to R.string.ticket_level_label)) {
                // Fields are read-only while the ticket is being submitted.
                Material3.OutlinedTextField(cell.value as String, { cell.setValue(it) }, null, !state.isSubmitting, str(c, label), null, false, c)
            }
            state.formError?.let { Material3.Text(it, c) }
            // Submit passes the cells' current texts as they are.
            Material3.TextButton(str(c, R.string.action_submit), { vm.create(subject.value as String, body.value as String, level.value as String) }, !state.isSubmitting, c)
            Material3.TextButton(str(c, R.string.action_cancel), { vm.cancelCreate() }, !state.isSubmitting, c)
        } else {
            Material3.TextButton(str(c, R.string.ticket_new), { vm.startCreate() }, true, c)
        }
        c.endReplaceGroup()
        state.errorMessage?.let { Material3.Text(it, c) }
        // One Card per ticket; clicking it opens that ticket's messages.
        Material3.LazyColumn(null, state.tickets.size, { i ->
            val ticket = state.tickets[i] as Ticket
            val card = Material3.leaf(c, "Card", null)
            card.onClick = { open(openTicket, ticket) }
            ContentLambda(ticket, 16.toByte()).invoke(SpecHolder.INSTANCE, c, 1) // kinds past 15: the ticket card
            c.end(true)
        }, c)
        c.endReplaceGroup()
    }

    /** Opens a ticket: a pager for it (which marks its messages read), following the list's copy of the ticket. */
    private fun open(openTicket: OpenTicket, ticket: Ticket) {
        val repository = activity.tickets.repository
        // A ticket without an id is not opened.
        val pager = TicketMessagePager(ticket.id ?: return, repository, activity.session, MessageSender())
        // Seeded with the list's copy, so the header shows before the pager loads.
        pager.state.update { it.copy(ticket = ticket) }
        pager.viewModelScope.launch {
            // Follows the repository list inside the pager's own scope, so a ticket closed or
            // refreshed elsewhere updates the open view; the collector ends when that scope ends.
            repository.tickets.collect { list -> list.firstOrNull { it.id == ticket.id }?.let { t -> pager.state.update { it.copy(ticket = t) } } }
        }
        openTicket.pickerOpen.value = false
        // Set last: storing the pager is what switches the route to the detail view.
        openTicket.value = pager
    }

    private fun ticketDetail(openTicket: OpenTicket, pager: TicketMessagePager, c: UiComposerImpl) {
        val pickerOpen = openTicket.pickerOpen
        val call = { block: () -> Unit -> object : Supplier<Any?> { override fun invoke(): Any? { block(); return Unit } } }
        // Back empties the cell and then clears the pager, which returns the route to the list.
        // Close goes through the tickets view model with this pager's ticket id.
        TicketDetailScreens.TicketDetail(pager, call { openTicket.value = null; pager.clear() }, call { activity.tickets.close(pager.ticketId) },
            call { pickerOpen.value = true }, c, 0)
        val state = StateCollection.collectAsState(pager.state, c).getValue() as TicketListUiState
        // Restarts the pager's loading and is disabled while it runs.
        Material3.TextButton(str(c, R.string.action_refresh), { pager.startLoading() }, !state.isLoading, c)
        // Errors are shown here only once the ticket is known.
        state.errorMessage?.takeIf { state.ticket != null }?.let { Material3.Text(it, c) }
        // The picker stays hidden for a closed ticket even if pickerOpen is still true.
        if (pickerOpen.value == true && state.ticket?.status != "closed") {
            // The device's file picker: it hands over the picked file's content URI.
            Material3.OutlinedTextField("", { uri -> pickerOpen.value = false; attach(pager, uri as String) }, null, true, str(c, R.string.ticket_attachment_picker), null, false, c)
        }
    }

    /** Reads the picked file (at most 3 MiB) as the reply's attachment; a refusal's message goes to the screen. */
    private fun attach(pager: TicketMessagePager, uri: String) {
        // Launched on the activity's scope, not tied to the composition; the file is read on the
        // IO dispatcher.
        activity.scope.launch {
            try {
                val upload = withContext(Dispatchers.IO) { AttachmentSuspendLambda(activity, Uri.parse(uri), null, 0.toByte()).invokeSuspend(Unit) } as TicketMessageAttachmentUpload?
                pager.state.update { it.copy(attachment = upload, errorMessage = null) }
            } catch (e: Exception) {
                // A failure without a message shows its toString.
                pager.setError(e.message ?: e.toString())
            }
        }
    }

    /** The catalog: the brand filter (All and the brands), the search text and the motorcycles. */
    private fun catalog(c: UiComposerImpl) {
        val vm = activity.catalog
        // Kept in a remembered slot, so it runs when the route is first drawn, not on each redraw.
        // It loads the catalog only if it is empty and fetches up to 100 brands in the background.
        c.remember {
            if (vm.uiState.value.items.isEmpty()) vm.reloadAll()
            // A failed brand fetch is swallowed, and the brand list stays as it was.
            activity.scope.launch { runCatching { activity.api.listBrands(perPage = 100) }.getOrNull()?.data?.let { brands.value = it } }
            true
        }
        val state = StateCollection.collectAsState(vm.stateFlow, c).getValue() as CatalogUiState
        Material3.TextButton(str(c, R.string.action_back), { activity.navigation.popBackStack() }, true, c)
        @Suppress("UNCHECKED_CAST")
        UiUtils.renderFilterRow(CatalogFilter(brands.value as List<Brand>, if (state.filterType == CatalogFilterType.Brand) state.brandId else null), null, null, CatalogFilterChips(vm), c, 0)
        // Typing keeps the current filter type and brand and only replaces the query.
        Material3.OutlinedTextField(state.query ?: "", { vm.setFilter(vm.uiState.value.filterType, vm.uiState.value.brandId, it as String) }, null, true, str(c, R.string.catalog_search_label), null, false, c)
        when {
            // The spinner shows only while nothing is loaded yet, so a reload keeps the old list
            // on screen; otherwise an error replaces the list.
            state.isLoading && state.items.isEmpty() -> StatusViews.Loading(null, c, 0)
            state.error != null -> StatusViews.ErrorMessage(state.error, { vm.reloadAll() }, null, c, 0)
            else -> {
                // The search text narrows the loaded motorcycles by the title their row shows.
                val shown = state.items.map { it as Motorcycle }.filter { state.query.isNullOrBlank() || listOfNotNull(it.brand, it.model).joinToString(" ")
                    .ifBlank { activity.getString(R.string.catalog_motorcycle_fallback) }.contains(state.query, ignoreCase = true) }
                // For example, brand A and model B give the title A B, which the query a b
                // matches; a blank query keeps every motorcycle.
                Material3.LazyColumn(null, shown.size, { i -> ContentLambda(shown[i], 5.toByte()).invoke(SpecHolder.INSTANCE, c, 1) }, c)
            }
        }
    }

    /** The brand filter's state: the brands and the chosen one (null: All). */
    class CatalogFilter(val brands: List<Brand>, val selected: Int?) : FilterState

    /** The filter row's chips: All, then a chip a brand; choosing one sets the view model's filter. */
    class CatalogFilterChips(private val vm: CatalogViewModel) : FilterRenderer {
        override fun render(first: Any?, second: Any?, third: Any?): Any? {
            val filter = first as CatalogFilter
            val c = second as Composer
            // A chip is disabled while it is the current choice, so All is enabled only when a
            // brand is chosen; switching keeps the query.
            Material3.TextButton(StringResources.stringResource(c, R.string.catalog_filter_all), { vm.setFilter(CatalogFilterType.All, null, vm.uiState.value.query) }, filter.selected != null, c, "FilterChip")
            for (brand in filter.brands) {
                Material3.TextButton(brand.name ?: "", { vm.setFilter(CatalogFilterType.Brand, brand.id, vm.uiState.value.query) }, filter.selected != brand.id, c, "FilterChip")
            }
            return Unit
        }
    }

    /** Settings: the plate-censorship switch, persisted (UiActionHandler label 12). */
    private fun settings(c: UiComposerImpl) {
        val settings = activity.settings
        // Read from the repository's flow, so the switch follows the stored value.
        val censored = StateCollection.collectAsState(settings.plateCensorshipState, c).getValue() as Boolean
        val write = UiActionHandler(1, settings, SettingsRepository::class.java, "setPlateCensorship", "setPlateCensorship(Z)V", 0, 12.toByte())
        Material3.TextButton(str(c, R.string.action_back), { activity.navigation.popBackStack() }, true, c)
        // The switch's new value goes straight to setPlateCensorship.
        Material3.Toggle("Switch", str(c, R.string.settings_plate_censorship), censored, { write.invoke(it) }, c)
    }

    /** Profile: the header (avatar, name, email, verified) and the delete-account button. */
    private fun profile(session: SessionState.SignedIn, c: UiComposerImpl) {
        // Both cells are remembered across recompositions and shared with the delete-account item.
        val busy = c.remember { StateCell(false) } as StateCell
        val error = c.remember { StateCell(null) } as StateCell
        Material3.TextButton(str(c, R.string.action_back), { activity.navigation.popBackStack() }, true, c)
        // The card is drawn only when the profile has data.
        session.profile?.data?.let {
            Material3.leaf(c, "Card", null)
            ContentLambda(it, 7.toByte()).invoke(object : CardScope {}, c, 1)
            c.end(true)
        }
        // Kind 1 receives both cells to write into, plus the current busy flag.
        NotificationLambda(1.toByte(), busy, error, busy.value == true).invoke(object : ItemScope {}, c, 1)
        (error.value as String?)?.let { Material3.Text(it, c) }
    }

    /**
     * Route strings passed to navigate and matched in route; each must be unique.
     */
    companion object {
        const val HOME = "home"
        const val GARAGE = "garage"
        const val NOTIFICATIONS = "notifications"
        const val REMINDERS = "reminders"
        const val TICKETS = "tickets"
        const val CATALOG = "catalog"
        const val SETTINGS = "settings"
        const val PROFILE = "profile"
    }
}
