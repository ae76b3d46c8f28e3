/*
 * Runs one of five suspend bodies, picked by the `variant` byte, as a hand-built suspend lambda.
 * `invoke` makes a fresh copy through `create` and starts it with a Unit result. `started`
 * separates the first entry from the re-entry that brings back the result of a suspended call.
 * Variant 0 runs one `RetryStep` and closes a shared `Completion` once the `AtomicInteger` reaches
 * zero, and variant 1 moves an `ItemRepository` to a computed month. Variants 2 to 4 send an
 * update through `EvnoVikApiClient` with `index`, a request and a token, and variants 2 and 3 then
 * write the returned item back into the holder's list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import id.evnovik.mobile.shared.api.Reminder
import id.evnovik.mobile.shared.api.ReminderResponse
import id.evnovik.mobile.shared.api.ReminderUpdateRequest
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.TicketMessageRequest
import id.evnovik.mobile.shared.api.TicketMessageResponse
import id.evnovik.mobile.shared.api.UserMotorcycle
import id.evnovik.mobile.shared.api.UserMotorcycleResponse
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ApiUpdateCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
  /**
   * Set just before the body's suspending call, so a later `invokeSuspend` on the same instance
   * takes the resume branch instead of starting the call again.
   */
  @JvmField var started: Boolean = false
  /**
   * Chooses the body in `create`, `invoke` and `invokeSuspend`, and each copy keeps the same
   * value.
   */
  @JvmField val variant: Byte
  /**
   * Holds the `RetryStep` array for variant 0 and the `ItemRepository` for variant 1. For variants
   * 2 to 4 it holds the token passed to `create`, which is cleared once the call starts.
   */
  @JvmField var argument: Any? = null
  @JvmField val index: Int
  @JvmField val owner: Any?
  @JvmField val payload: Any?

  constructor(
    argument: Any?,
    index: Int,
    owner: Any?,
    payload: Any?,
    completion: Continuation<*>?,
    variant: Byte,
  ) : super(2, completion as Continuation<Any?>?) {
    this.variant = variant
    this.argument = argument
    this.index = index
    this.owner = owner
    this.payload = payload
  }

  /**
   * Leaves `argument` null, because `create` fills it with the token after construction.
   */
  constructor(
    holder: ApiHolder,
    index: Int,
    payload: Any?,
    completion: Continuation<*>?,
    variant: Byte,
  ) : super(2, completion as Continuation<Any?>?) {
    this.variant = variant
    this.owner = holder
    this.index = index
    this.payload = payload
  }

  /**
   * Variants 0 and 1 ignore `value` and copy their stored argument, while variants 2 to 4 keep
   * `value` as the token. Any variant other than 0 to 3 builds the ticket body.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    when (this.variant.toInt()) {
      0x0 ->
        @Suppress("UNCHECKED_CAST")
        ApiUpdateCoroutine(
          this.argument as Array<RetryStep>,
          index,
          owner as AtomicInteger,
          payload as Completion,
          completion,
          0,
        )
      0x1 ->
        ApiUpdateCoroutine(
          this.argument as ItemRepository,
          index,
          owner as IntRange,
          payload as DateHolder,
          completion,
          1,
        )
      0x2 ->
        ApiUpdateCoroutine(
            owner as MotorcycleHolder,
            index,
            payload as ProfileMotorcycleUpdateRequest,
            completion,
            2,
          )
          .also { it.argument = value }
      0x3 ->
        ApiUpdateCoroutine(
            owner as ReminderHolder,
            index,
            payload as ReminderUpdateRequest,
            completion,
            3,
          )
          .also { it.argument = value }
      else ->
        ApiUpdateCoroutine(
            owner as TicketHolder,
            index,
            payload as TicketMessageRequest,
            completion,
            4,
          )
          .also { it.argument = value }
    }

  /**
   * Expects a `CoroutineScope` as `p1` for variants 0 and 1 and a token `String` for the rest. It
   * returns `COROUTINE_SUSPENDED` or the finished result of the first synchronous run.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? =
    when (this.variant.toInt()) {
      0x0 ->
        ((create(p1 as CoroutineScope, p2 as Continuation<*>) as ApiUpdateCoroutine)
          .invokeSuspend(Result.success(Unit)))
      0x1 ->
        ((create(p1 as CoroutineScope, p2 as Continuation<*>) as ApiUpdateCoroutine)
          .invokeSuspend(Result.success(Unit)))
      0x2 ->
        ((create(p1 as String, p2 as Continuation<*>) as ApiUpdateCoroutine).invokeSuspend(Result.success(Unit)))
      0x3 ->
        ((create(p1 as String, p2 as Continuation<*>) as ApiUpdateCoroutine).invokeSuspend(Result.success(Unit)))
      else ->
        ((create(p1 as String, p2 as Continuation<*>) as ApiUpdateCoroutine).invokeSuspend(Result.success(Unit)))
    }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    when (this.variant.toInt()) {
      0x0 -> {
        // Only the run whose decrement brings the counter to zero closes `completion`: starting
        // from 3, the third run to finish closes it.
        val counter = owner as AtomicInteger
        val completion = payload as Completion
        var failure: Throwable? = null
        if (started) {
          if (!started) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          // A failure coming back from the suspended collect is kept rather than thrown, so the
          // counter is still decremented below.
          try {
            throwOnFailure(result)
          } catch (e: Throwable) {
            failure = e
          }
        } else {
          throwOnFailure(result)
          try {
            @Suppress("UNCHECKED_CAST")
            val step = (this.argument as Array<RetryStep>)[index]
            val action = IndexedAction(completion, index)
            started = true
            // While suspended the counter is left untouched; it is released on completion
            if ((suspend { step.collect(action) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
              return COROUTINE_SUSPENDED
            }
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Runs once per body whether the collect succeeded or failed, and the stored failure is
        // rethrown only after the counter and `completion` are handled.
        if (counter.decrementAndGet() == 0) {
          completion.close()
        }
        if (failure != null) {
          throw failure
        }
        return Unit
      }
      0x1 -> {
        var outcome: Any? = Unit
        if (started) {
          if (started) {
            throwOnFailure(result)
          } else {
            warn("call to 'resume' before 'invoke' with coroutine")
            outcome = null
          }
        } else {
          throwOnFailure(result)
          val repository = this.argument as ItemRepository
          // Counts months from the first value of the range, with `month` reduced by one: range
          // first 2020, index 2022 and month 3 give 2*12 + 3 - 1 = 26.
          val monthNumber: Int =
            (index - (owner as IntRange).first) * 12 + (payload as DateHolder).month - 1
          started = true
          // The value from `moveTo` is dropped, so the body yields Unit when it finishes, both
          // synchronously and after a resume.
          if ((suspend { ItemRepository.moveTo(repository, monthNumber) }).startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
            outcome = COROUTINE_SUSPENDED
          }
        }
        return outcome
      }
      0x2 -> {
        val holder = owner as MotorcycleHolder
        val token = this.argument as String?
        var outcome: Any? = result.getOrNull()
        if (started) {
          if (!started) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          throwOnFailure(result)
        } else {
          throwOnFailure(result)
          val client: EvnoVikApiClient = holder.apiClient
          val request = payload as ProfileMotorcycleUpdateRequest
          // The token is already copied into `token`, so the field is emptied before the call.
          this.argument = null
          started = true
          outcome = (suspend { client.updateProfileMotorcycle(index, request, token) }).startCoroutineUninterceptedOrReturn(this)
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // A null response or null `data` falls through to the warning and a null result.
        val response = outcome as UserMotorcycleResponse?
        if (response != null) {
          val data = response.data
          if (data != null) {
            val motorcycles = holder.motorcycles
            @Suppress("UNCHECKED_CAST")
            val current = motorcycles.value as Iterable<UserMotorcycle>
            // Builds a new list of the same size and order, swapping in `data` for every entry
            // whose id equals `index`. For example, ids [4, 7, 9] with index 7 replace only the
            // middle entry, and the new list replaces the old value.
            val list = ArrayList<UserMotorcycle>(current.collectionSizeOrDefault(10))
            for (item in current) {
              var motorcycle = item
              val id = motorcycle.id
              if (id != null && id == index) {
                motorcycle = data
              }
              list.add(motorcycle)
            }
            motorcycles.value = list
            return data
          }
        }
        warn("The motorcycle service returned an empty response")
        return null
      }
      0x3 -> {
        val holder = owner as ReminderHolder
        val token = this.argument as String?
        var outcome: Any? = result.getOrNull()
        if (started) {
          if (!started) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          throwOnFailure(result)
        } else {
          throwOnFailure(result)
          val client: EvnoVikApiClient = holder.apiClient
          val request = payload as ReminderUpdateRequest
          this.argument = null
          started = true
          outcome = (suspend { client.updateReminder(index, request, token) }).startCoroutineUninterceptedOrReturn(this)
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // Same flow as the motorcycle body, applied to the reminder list in `ReminderHolder`.
        val response = outcome as ReminderResponse?
        if (response != null) {
          val data = response.data
          if (data != null) {
            val reminders = holder.reminders
            @Suppress("UNCHECKED_CAST")
            val current = reminders.value as Iterable<Reminder>
            val list = ArrayList<Reminder>(current.collectionSizeOrDefault(10))
            for (item in current) {
              var reminder = item
              val id = reminder.id
              if (id != null && id == index) {
                reminder = data
              }
              list.add(reminder)
            }
            reminders.value = list
            return data
          }
        }
        warn("The reminder service returned an empty response")
        return null
      }
      else -> {
        val token = this.argument as String?
        var outcome: Any? = result.getOrNull()
        if (started) {
          if (!started) {
            warn("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          throwOnFailure(result)
        } else {
          throwOnFailure(result)
          val client: EvnoVikApiClient = (owner as TicketHolder).apiClient
          val request = payload as TicketMessageRequest
          this.argument = null
          started = true
          outcome = (suspend { client.addTicketMessage(index, request, token) }).startCoroutineUninterceptedOrReturn(this)
          if (outcome === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
          }
        }
        // Returns the message data or null, with no list update and no warning when it is empty.
        return (outcome as TicketMessageResponse?)?.data
      }
    }
  }
}
