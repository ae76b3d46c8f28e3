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
            else -> home(session, c)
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
        for ((label, target) in listOf(R.string.tab_garage to GARAGE, R.string.notifications_title to NOTIFICATIONS)) {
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
