/*
 * Runs one short suspend operation for one of seven owners and then writes the outcome into that
 * owner's observable state. create copies the captured owner and pageOrId into a new instance and
 * stores the first invoke argument in input, which variants 2, 4, 5 and 6 read as a String id and
 * variant 3 as a ListScope. invokeSuspend is entered once with resumed false and starts the
 * suspend call with itself as continuation. If that call suspends, invokeSuspend is entered again
 * with resumed true and the call's outcome in result, and both paths fall through to the same
 * state update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import id.evnovik.mobile.shared.api.Motorcycle
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceCollection
import id.evnovik.mobile.shared.api.NotificationCollection
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// One coroutine body shared by several owners; [variant] picks the owner and the action it runs.
class ProfileFlowCoroutine(
    val captured: Any,
    val pageOrId: Int,
    completion: Continuation<*>?,
    val variant: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Separates the first entry from the resumption; it is set just before the suspend call, so
     * the resume skips the call and reads result instead.
     */
    var resumed = false
    /**
     * Receiver value given to create; every variant except 3 sets it to null before suspending.
     */
    var input: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each branch casts the owner to the type its variant expects, so a mismatched owner
        // throws ClassCastException here; any variant outside 0 to 5 is rebuilt as variant 6.
        val next = when (variant) {
            0.toByte() -> ProfileFlowCoroutine(captured as MaintenanceScreenState,
                pageOrId, completion, 0)
            1.toByte() -> ProfileFlowCoroutine(captured as CatalogViewModel,
                pageOrId, completion, 1)
            2.toByte() -> ProfileFlowCoroutine(captured as ProfileMotorcycleRepository,
                pageOrId, completion, 2)
            3.toByte() -> ProfileFlowCoroutine(captured as ListRetainer,
                pageOrId, completion, 3)
            4.toByte() -> ProfileFlowCoroutine(captured as MaintenanceViewModel,
                pageOrId, completion, 4)
            5.toByte() -> ProfileFlowCoroutine(captured as NotificationRepositoryImpl,
                pageOrId, completion, 5)
            else -> ProfileFlowCoroutine(captured as ReminderRepository,
                pageOrId, completion, 6)
        }
        next.input = value
        return next
    }

    /**
     * Variants 0, 1 and 3 pass the receiver on as it is, while the others require it to be a
     * String.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (variant) {
            0.toByte(), 1.toByte(), 3.toByte() ->
                (create(p1, p2 as Continuation<*>) as ProfileFlowCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as String, p2 as Continuation<*>) as ProfileFlowCoroutine).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val holder = captured
        val marker = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val state = holder as MaintenanceScreenState
                // A failed load is ignored; the state is refreshed either way.
                if (!resumed) {
                    result.getOrThrow()
                    try {
                        val repo = state.repository
                        input = null
                        resumed = true
                        val r = (suspend { repo.load() }).startCoroutineUninterceptedOrReturn(this)
                        if (r === marker) return marker
                    } catch (e: Throwable) {
                    }
                } else {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                    }
                }
                // Retries the compare-and-set until no other writer has changed the state between
                // the read and the write, and calls findById again on each attempt.
                val current = state.state
                while (true) {
                    val snapshot = current.value
                    if (current.compareAndSet(snapshot,
                            snapshot.copy(data = state.repository.findById(pageOrId)))) break
                }
                return Unit
            }
            1.toByte() -> {
                val vm = holder as CatalogViewModel
                // A failed reload is ignored; the selection is updated either way.
                if (!resumed) {
                    result.getOrThrow()
                    try {
                        input = null
                        resumed = true
                        // Called directly with this object as continuation; if it suspends, the
                        // marker is returned and the resume arrives with resumed true.
                        val r = vm.refreshList(this)
                        if (r === marker) return marker
                    } catch (e: Throwable) {
                    }
                } else {
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                    }
                }
                val current = vm.uiState
                while (true) {
                    val snapshot = current.value
                    // Selects the first item whose id equals pageOrId, or null when none matches;
                    // items are cast to Motorcycle, so any other item type throws.
                    val next = CatalogUiState.copyWithMask(snapshot, null, null, null, null, false, null, null, false,
                        snapshot.items.firstOrNull { (it as Motorcycle).id == pageOrId }, 255)
                    if (current.compareAndSet(snapshot, next)) return Unit
                }
            }
            2.toByte() -> {
                val repo = holder as ProfileMotorcycleRepository
                if (!resumed) {
                    result.getOrThrow()
                    val id = input as String
                    val api = repo.api
                    input = null
                    resumed = true
                    // The server call comes first: if it fails, getOrThrow rethrows on either path
                    // and motorcycles is left unchanged, and only on success are entries with this
                    // id filtered out.
                    if ((suspend { api.removeProfileMotorcycle(pageOrId, id) })
                            .startCoroutineUninterceptedOrReturn(this) === marker) {
                        return marker
                    }
                } else {
                    result.getOrThrow()
                }
                val current = repo.motorcycles
                current.value = current.value.filterNot { it.id == pageOrId }
                return Unit
            }
            3.toByte() -> {
                if (!resumed) {
                    result.getOrThrow()
                    val listScope = input as ListScope
                    val retainer = holder as ListRetainer
                    val callback = ListCallback(listScope, retainer, 0)
                    // The config is read from the retainer's state when the call starts, not on
                    // resumption, and the value returned by retainItems is not used.
                    val config = retainer.state.value.config
                    resumed = true
                    if ((suspend { retainItems(callback, pageOrId, 100, config) })
                            .startCoroutineUninterceptedOrReturn(this) === marker) return marker
                } else {
                    result.getOrThrow()
                }
                return Unit
            }
            4.toByte() -> {
                val vm = holder as MaintenanceViewModel
                val current = vm.maintenances
                val response: Any?
                if (!resumed) {
                    result.getOrThrow()
                    val id = input as String
                    val api = vm.api
                    val motorcycleId = vm.selectedMotorcycleId.value
                    input = null
                    resumed = true
                    // The selected motorcycle id is read before the call starts, together with the
                    // requested page pageOrId and a page size of 20.
                    response = (suspend { api.listProfileMaintenances(id, motorcycleId, 20, pageOrId) })
                        .startCoroutineUninterceptedOrReturn(this)
                    if (response === marker) return marker
                } else {
                    response = result.getOrThrow()
                }
                val collection = response as MotorcycleMaintenanceCollection?
                val data = collection?.data.orEmpty()
                // Falls back to the requested page when the response or its meta is null; e.g. a
                // reply for page 3 sets currentPage to 4.
                val page = collection?.meta?.currentPage ?: pageOrId
                vm.currentPage = page + 1
                vm.shouldRefresh.value = MaintenanceViewModel.hasMorePages(
                    collection, collection?.meta?.currentPage, data.size)
                if (data.isNotEmpty()) {
                    // Only new ids are appended, e.g. with existing ids 1 and 2 and fetched ids 2
                    // and 3, only 3 is added; entries with a null id never enter seen, so fetched
                    // items with a null id are always appended.
                    val seen = current.value.mapNotNull { it.id }.toSet()
                    current.value = current.value + data.filter { it.id !in seen }
                }
                return Unit
            }
            5.toByte() -> {
                val repo = holder as NotificationRepositoryImpl
                val current = repo.notificationsState
                val response: Any?
                if (!resumed) {
                    result.getOrThrow()
                    val id = input as String
                    val api = repo.apiClient
                    input = null
                    resumed = true
                    response = (suspend { api.listNotifications(id, null, 20, pageOrId) })
                        .startCoroutineUninterceptedOrReturn(this)
                    if (response === marker) return marker
                } else {
                    response = result.getOrThrow()
                }
                val collection = response as NotificationCollection?
                val fetched = collection?.data.orEmpty()
                // seen is built from each attempt's snapshot, so a retry also drops what another
                // writer added meanwhile.
                while (true) {
                    val snapshot = current.value
                    val seen = snapshot.mapNotNull { it.id }.toSet()
                    val next = snapshot + fetched.filter { it.id !in seen }
                    if (current.compareAndSet(snapshot, next)) break
                }
                // When lastPage is known, more pages exist while page is below it, so page 3 of 5
                // gives true; without it, a full page of 20 counts as a sign of more, so 12 items
                // gives false.
                val page = collection?.meta?.currentPage ?: pageOrId
                val lastPage = collection?.meta?.lastPage
                // pageIndex advances from the page the server reported, not from the page that was
                // requested.
                repo.pageIndex = page + 1
                repo.enabledState.value = if (lastPage != null) page < lastPage.toInt()
                else fetched.size == 20
                return Unit
            }
            else -> {
                val repo = holder as ReminderRepository
                if (!resumed) {
                    result.getOrThrow()
                    val id = input as String
                    val api = repo.api
                    input = null
                    resumed = true
                    // The order matches variant 2: the reminder is removed on the server first and
                    // dropped from reminders only when that call succeeds.
                    if ((suspend { api.removeReminder(pageOrId, id) })
                            .startCoroutineUninterceptedOrReturn(this) === marker) {
                        return marker
                    }
                } else {
                    result.getOrThrow()
                }
                val current = repo.reminders
                current.value = current.value.filterNot { it.id == pageOrId }
                return Unit
            }
        }
    }
}
