/*
 * Six coroutine bodies share one suspend lambda, and kind picks which one runs: setting a busy
 * flag while a tooltip state is shown and then released, reading a DataStore and streaming its
 * data, signalling a gate and then running it, loading the first notifications page and the unread
 * count into a repository, joining a job before invoking a block, and running a task node between
 * its prepare and cleanup hooks. create copies scope, payload and kind into a fresh instance and
 * stores its argument in scope or pendingValue, depending on kind; invoke starts that instance
 * with a Unit result. Each body is a state machine on step: before every suspending call it
 * records step and any value needed later in scope or pendingValue. If the callee returns
 * COROUTINE_SUSPENDED, so does the body, and resumption re-enters invokeSuspend at the matching
 * step branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.NotificationCollection
import id.evnovik.mobile.shared.api.PaginationMeta
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State as DataStoreState
import androidx.datastore.core.UnInitialized
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kind is fixed for an instance and selects the body. The 2 passed to SuspendLambda is the arity,
 * and it matches the two-argument function type the class implements.
 */
class NotificationsSyncJob(
    var scope: Any?,
    val payload: Any?,
    completion: Continuation<*>?,
    val kind: Byte
) : SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * This is the resumption label of the running body. It is 0 on a fresh instance, and any label
     * a body does not handle throws IllegalStateException.
     */
    var step: Byte = 0
    /**
     * This carries a value across a suspension: the create argument for kinds 2 to 4, or a failure
     * waiting to be rethrown after a release or cleanup finishes.
     */
    var pendingValue: Any? = null

    /**
     * This form leaves scope null. Kinds 1 and 3 are built this way, and kind 1 then puts the
     * create argument into scope.
     */
    constructor(payload: Any?, completion: Continuation<*>?, kind: Byte) : this(null, payload, completion, kind)

    /**
     * Kinds 0 and 5 ignore value, kind 1 stores it in scope, and kinds 2 to 4 store it in
     * pendingValue. Kinds 0, 2, 4 and 5 keep this instance's scope, while kinds 1 and 3 start with
     * a null scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind.toInt()) {
            0 -> NotificationsSyncJob(scope, payload, completion, 0)
            1 -> NotificationsSyncJob(payload, completion, 1).also { it.scope = value }
            2 -> NotificationsSyncJob(scope, payload, completion, 2).also { it.pendingValue = value }
            3 -> NotificationsSyncJob(payload, completion, 3).also { it.pendingValue = value }
            4 -> NotificationsSyncJob(scope, payload, completion, 4).also { it.pendingValue = value }
            else -> NotificationsSyncJob(scope, payload, completion, 5)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // A fresh instance is made for each call, so step and pendingValue are never shared
        // between runs. Result.success(Unit) enters the chosen body at step 0.
        return (create(scope, completion as Continuation<*>) as NotificationsSyncJob).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind.toInt()) {
            0 -> {
                // busy is set to true before mutex.show runs. When mutex.isVisible() is true afterwards, TooltipDismissBlock
                // is run through TooltipReleaseRunner.runRelease on busy, on both success and failure.
                val busy = scope as MutableStateFlow<Boolean>
                val mutex = payload as TooltipState
                // failure captures an exception from show, or from its resumed result, so that the
                // release can still run before the exception is rethrown. Steps 2 and 3 are
                // resumptions after the release itself.
                val failure: Throwable? = when (step.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        try {
                            busy.value = true
                            step = 1
                            // step is set before show so that, if show suspends, its result
                            // arrives in branch 1, where a failed result becomes failure.
                            if (mutex.show(MutationPriority.PreventUserInput, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            null
                        } catch (e: Throwable) {
                            e
                        }
                    }
                    1 -> try {
                        Results.throwOnFailure(result)
                        null
                    } catch (e: Throwable) {
                        e
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    3 -> {
                        // Step 3 resumes after a release that followed a failure. If the release
                        // itself failed, throwOnFailure throws that exception first; otherwise the
                        // saved failure is rethrown.
                        val pending = pendingValue as Throwable
                        Results.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (failure != null) {
                    if (mutex.isVisible()) {
                        val release = TooltipDismissBlock(mutex, null, 1)
                        // The failure is parked in pendingValue so that step 3 can rethrow it if
                        // the release suspends.
                        pendingValue = failure
                        step = 3
                        if (TooltipReleaseRunner.runRelease(busy, release, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // This is reached when the tooltip is not visible, or when the release
                    // finished without suspending; either way the original failure propagates.
                    throw failure
                }
                if (mutex.isVisible()) {
                    val release = TooltipDismissBlock(mutex, null, 1)
                    step = 2
                    if (TooltipReleaseRunner.runRelease(busy, release, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            1 -> {
                // The store's current state is read on the store's own coroutine context. If it is
                // Data, it is emitted, and then a chain of operators built over the in-memory
                // cache's updates is collected into the same collector.
                val store = payload as DataStoreImpl
                val collector: ContinuationFlowCollector
                var fetched: Any? = null
                var restored: Data<*>? = null
                when (step.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // scope first holds the create argument, which is the collector, and it
                        // keeps holding it across the suspensions at steps 1 and 2.
                        collector = scope as ContinuationFlowCollector
                        scope = collector
                        step = 1
                        // Step 1 resumes with the result of Builders.withContext, run on store.scope's coroutine
                        // context.
                        fetched = Builders.withContext(store.scope.coroutineContext, DataStoreReadState(store, null, 1), this)
                        if (fetched === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collector = scope as ContinuationFlowCollector
                        Results.throwOnFailure(result)
                        // getOrThrow yields the state that withContext produced, so steps 0 and 1
                        // reach the state checks with the same kind of value.
                        fetched = result.getOrThrow()
                    }
                    2 -> {
                        restored = pendingValue as Data<*>
                        collector = scope as ContinuationFlowCollector
                        Results.throwOnFailure(result)
                    }
                    3 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val current: DataStoreState<*>
                // A resumed step 2 has already emitted the Data, so it goes straight to
                // building the chain with the saved value.
                if (restored != null) {
                    current = restored
                } else {
                    current = fetched as DataStoreState<*>
                    // Data is emitted before the chain starts. UnInitialized and ReadException end the flow with
                    // an exception. Final ends it with nothing more emitted.
                    if (current is Data<*>) {
                        val data = current.value
                        scope = collector
                        // The emitted Data is saved so that a resumption at step 2 skips the state
                        // checks and uses it as the chain's starting value.
                        pendingValue = current
                        step = 2
                        if (collector.emitWith(data, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (current is UnInitialized) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (current is ReadException<*>) {
                            throw current.readException
                        }
                        if (current is Final<*>) {
                            return Unit
                        }
                    }
                }
                // The flows are nested innermost first: CatalogReload over the updates flow, then
                // NotFinalPredicate, then StaleDataPredicate bound to current, then DataValueFlow,
                // and DecrementCollectorBlock outermost. Each FlowOperator takes the previous flow
                // and the next block.
                val updates = store.inMemoryCache.h as MutableStateFlow<*>
                val first = CatalogReload(store, null, 4)
                val chain1 = FlowOperator(first, updates, 1)
                val second = NotFinalPredicate(2, null, 1)
                val chain2 = FlowOperator(chain1, second, 3)
                val third = StaleDataPredicate(current, null, 3)
                val chain3 = FlowOperator(chain2, third, 2)
                val wrapped = DataValueFlow(chain3, 0)
                val last = DecrementCollectorBlock(store, null)
                val chain4 = FlowOperator(wrapped, last, 0)
                // scope and pendingValue are cleared before the last suspension because step 3
                // needs neither. This also drops this coroutine's references to the collector and
                // the Data.
                scope = null
                pendingValue = null
                step = 3
                // A ThrowingCollector gets its stored e thrown instead of being collected into.
                if (collector is ThrowingCollector) {
                    throw collector.e
                }
                // If collection suspends, its completion resumes at step 3, which only checks the
                // result.
                val outcome = chain4.collect(collector, this)
                if ((if (outcome !== COROUTINE_SUSPENDED) Unit else outcome) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            2 -> {
                // The context is signalled for the event's gate, and then the gate itself is run.
                // Each of the two suspensions has its own step.
                val event: GatedEvent
                when (step.toInt()) {
                    0 -> {
                        event = pendingValue as GatedEvent
                        Results.throwOnFailure(result)
                        val source = scope as GateSource
                        val context = payload as GateContext
                        val gate = event.gate
                        // The event is kept so that, after resumption, its gate can be awaited.
                        pendingValue = event
                        step = 1
                        GateDefaults.marker
                        if (GateSignal(context, source, gate, 8193L).signal(true, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        event = pendingValue as GatedEvent
                        Results.throwOnFailure(result)
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val gate = event.gate
                // The event is not needed after this point, because step 2 only checks the result
                // of gate.run.
                pendingValue = null
                step = 2
                if (gate.run(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            3 -> {
                // The first request passes the token from pendingValue with the arguments null, 20
                // and 1. The returned page fills notificationsState and the paging fields on
                // owner, and then the unread count is fetched into unreadCountState.
                val owner = payload as NotificationRepositoryImpl
                val notifications = owner.notificationsState
                val unread: MutableStateFlow<Int>
                val counted: Any?
                when (step.toInt()) {
                    0, 1 -> {
                        val token = pendingValue as String
                        val fetched: Any?
                        if (step.toInt() == 0) {
                            Results.throwOnFailure(result)
                            val client = owner.apiClient
                            // The token stays in pendingValue so that a resumption at step 1 can
                            // still pass it to the unread-count call.
                            pendingValue = token
                            step = 1
                            fetched = (suspend { client.listNotifications(token, null, 20, 1) }).startCoroutineUninterceptedOrReturn(this)
                            if (fetched === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } else {
                            Results.throwOnFailure(result)
                            fetched = result.getOrThrow()
                        }
                        // A null collection or meta gives currentPage 1, no lastPage and an empty
                        // list. That sets pageIndex to 2 and, because 0 is not 20, sets the
                        // more-pages flag to false.
                        val collection = fetched as NotificationCollection?
                        val meta: PaginationMeta? = collection?.meta
                        val currentPage = meta?.currentPage ?: 1
                        val lastPage = meta?.lastPage
                        val data: List<Notification> = collection?.data ?: emptyList()
                        // The fetched page replaces the whole list value rather than being added
                        // to it.
                        notifications.value = data
                        // Example: currentPage 3 and lastPage 5 give owner.pageIndex = 4 and more pages
                        // true. With 5 and 5 it is false. Without lastPage, 20 items mean true and
                        // 19 mean false.
                        owner.pageIndex = currentPage + 1
                        // More pages exist while below the last page, or while the page came back full
                        owner.enabledState.value = (
                            if (lastPage != null) currentPage < lastPage.toInt()
                            else (notifications.value as List<*>).size == 20
                        )
                        unread = owner.unreadCountState
                        val client = owner.apiClient
                        pendingValue = null
                        // The unread flow is held in scope across the count call; the token is no
                        // longer kept.
                        scope = unread
                        step = 2
                        counted = (suspend { client.getUnreadNotificationCount(token) }).startCoroutineUninterceptedOrReturn(this)
                        if (counted === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    2 -> {
                        unread = scope as MutableStateFlow<Int>
                        counted = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null count is written as 0, so unreadCountState always holds a number.
                val count = counted as Int?
                unread.value = count ?: 0
                return Unit
            }
            4 -> {
                val receiver: Any?
                when (step.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        // The create argument is held across the wait on job.join and then passed to
                        // the block.
                        receiver = pendingValue
                        // The job comes from this instance's scope. The block in payload is
                        // invoked only after join returns or resumes.
                        val job = scope as JoinableJob
                        pendingValue = receiver
                        step = 1
                        if (job.join(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        receiver = pendingValue
                        Results.throwOnFailure(result)
                    }
                    2 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The block gets the create argument as its first argument and this coroutine as
                // its continuation, so a suspension inside the block resumes at step 2.
                val block = payload as (Any?, Any?) -> Any?
                pendingValue = null
                step = 2
                if (block.invoke(receiver, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> {
                // Runs node.prepare, then the payload task, then node.cleanup whether or not the first two
                // failed. A failure is rethrown after node.cleanup has run.
                val node = scope as TaskNode
                // failure and finished carry the outcome of the resumption branches into the code
                // after the when. finished is true once the task has completed.
                var failure: Throwable? = null
                var finished = false
                when (step.toInt()) {
                    0 -> {
                        Results.throwOnFailure(result)
                        try {
                            val prepare = node.prepare
                            if (prepare != null) {
                                // Step 1 is used only when prepare exists. Without prepare,
                                // control falls straight through to the task with step still 0.
                                step = 1
                                if (prepare.run(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> try {
                        Results.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                    2 -> try {
                        Results.throwOnFailure(result)
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                    3 -> {
                        Results.throwOnFailure(result)
                        return Unit
                    }
                    4 -> {
                        val pending = pendingValue as Throwable
                        Results.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Example: if prepare throws, failure is set and the task is skipped, then cleanup
                // runs at step 4 and the exception is rethrown. A resumption at step 2 sets
                // finished, so the task is not run a second time.
                if (failure == null && !finished) {
                    try {
                        val task = payload as NodeTask
                        step = 2
                        if (task.run(node, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        finished = true
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                val error = failure
                if (error != null) {
                    val cleanup = node.cleanup
                    if (cleanup != null) {
                        // The failure is parked so that step 4 can rethrow it if cleanup suspends.
                        // A failed cleanup result is thrown first, before the saved failure.
                        pendingValue = error
                        step = 4
                        if (cleanup.run(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw error
                }
                val cleanup = node.cleanup
                if (cleanup != null) {
                    // On success, cleanup resumes at step 3, which only checks the result.
                    step = 3
                    if (cleanup.run(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
        }
    }
}
