package unnamed

import id.evnovik.mobile.shared.api.Ticket

/**
 * The app's root screen, routing between the others: signed out, the welcome card with Google
 * sign-in; signed in, home (greeting, badge, dashboard) and the routes the navigation holds.
 */
class RootContent(private val activity: MainActivity) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as UiComposerImpl
        c.startReplaceGroup(-1506811447)
        val session = StateCollection.collectAsState(activity.session.sessionState, c).getValue()
        when (session) {
            is SessionState.SignedIn -> {
                c.startReplaceGroup(1)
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
                val error = activity.signInError.value as String? ?: (session as? SessionState.SignedOut)?.errorMessage
                    ?: (session as? SessionState.Failed)?.message
                IconCache.StatusCard(busy, error, activity::signIn, Modifier.INSTANCE, c, 0)
                c.endReplaceGroup()
            }
        }
        c.endReplaceGroup()
        return kotlin.Unit
    }

    private fun route(session: SessionState.SignedIn, route: String, c: UiComposerImpl) {
        val nav = activity.navigation
        c.startReplaceGroup(route.hashCode())
        when (route) {
            GARAGE -> IconCache.MotorcycleListContent(
                activity.garage, activity.garage.messages.host, { nav.popBackStack() }, { nav.navigate(TICKETS) },
                { nav.navigate(CATALOG) }, { id -> activity.garage.selectMaintenanceMotorcycle(id) }, { nav.navigate(CATALOG) },
                { nav.navigate(REMINDERS) }, { nav.navigate(NOTIFICATIONS) }, activity::signOut, { nav.navigate(PROFILE) }, c, 0,
            )
            NOTIFICATIONS -> IconCache.NotificationsContent(
                activity.notifications, { activity.notifications.retry() }, { nav.navigate(TICKETS) }, { activity.notifications.markAllRead() }, c, 0,
            )
            REMINDERS -> reminders(c)
            else -> home(session, c)
        }
        c.endReplaceGroup()
    }

    /** The reminders list (Edit/Delete through UiActionHandler 13/14, Add), the form while one is edited, the delete confirmation. */
    private fun reminders(c: UiComposerImpl) {
        val vm = activity.reminders
        val state = StateCollection.collectAsState(vm.state, c).getValue() as ReplyUiStateCopy
        val editing = state.editing
        c.startReplaceGroup(if (editing != null) 1 else 0)
        if (editing != null) {
            val save = object : Action {
                override fun invoke(value: Any?): Any? {
                    val r = value as id.evnovik.mobile.shared.api.ReminderRequest
                    return vm.save(editing.reminder?.id, r.title, r.frequencyMonths, r.startDate, r.userMotorcycleId, r.isDisabled == true, r.timezone)
                }
            }
            ReminderActionLambda(editing.reminder, state.motorcycles, state.saving, state.error, Supplier { vm.cancelEdit() },
                Supplier { vm.state.value = vm.state.value.copy(error = null) }, save, Modifier.INSTANCE, 0).invoke(c, 0)
        } else {
            val edit = UiActionHandler(1, vm, ReplyUiState::class.java, "startEdit", "startEdit(Lid/evnovik/mobile/shared/api/Reminder;)V", 0, 13)
            val delete = UiActionHandler(1, vm, ReplyUiState::class.java, "askDelete", "askDelete(Lid/evnovik/mobile/shared/api/Reminder;)V", 0, 14)
            ReminderMaintenanceSectionRenderer(Supplier { activity.navigation.popBackStack() }, state, Supplier { vm.refresh() },
                object : Action { override fun invoke(value: Any?) = edit.invoke(value) },
                object : Action { override fun invoke(value: Any?) = delete.invoke(value) }).invoke(null, c, 0)
            Material3.FloatingActionButton(StringResources.stringResource(c, R.string.reminder_add_title), { vm.startCreate() }, c)
            Material3.SnackbarHost(StateCollection.collectAsState(vm.messages.host.shown, c).getValue() as String?, c)
            val pending = state.pendingDelete
            c.startReplaceGroup(if (pending != null) 1 else 0)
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
        val unread = StateCollection.collectAsState(activity.notificationRepository.unreadCount, c).getValue() as Int
        val garage = StateCollection.collectAsState(activity.garage.state, c).getValue() as GarageUiState
        IconCache.ProfileHeader(
            session.profile, ProfileState(), garage.isLoadingStats, garage.statsError, unread,
            { activity.garage.refreshStats() }, { nav.navigate(NOTIFICATIONS) }, activity::signOut, c, 0,
        )
        val dashboard = garage.summary
        if (dashboard != null) {
            IconCache.BarChart(dashboard.costs.map { (it as id.evnovik.mobile.shared.api.DashboardCostByMonth).costTotal?.toLong() ?: 0L }, activity.year, c, 0)
            IconCache.TotalBarChart(dashboard.summary?.costByMotorcycle.orEmpty().map { Item(it.label ?: "", it.costTotal?.toLong() ?: 0L) }, c, 0)
            IconCache.MaintenanceList(dashboard.maintenances.map {
                val m = it as id.evnovik.mobile.shared.api.RecentMotorcycleMaintenance
                MaintenanceItem(m.motorcycleLabel ?: "", m.date ?: "", m.cost?.toLong() ?: 0L)
            }, c, 0)
        }
        for ((label, target) in listOf(R.string.tab_garage to GARAGE, R.string.notifications_title to NOTIFICATIONS, R.string.reminders_title to REMINDERS)) {
            Material3.TextButton(StringResources.stringResource(c, label), { nav.navigate(target) }, true, c)
        }
    }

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
