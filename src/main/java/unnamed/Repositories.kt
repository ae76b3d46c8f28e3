/*
 * Keeps per-user data in MutableStateFlow lists that screens collect, updated from the backend's
 * answers. Each repository runs its calls through session.withAccessToken, either as inline
 * lambdas or as small suspend function classes that receive the token. A null response leaves a
 * list as it was. Creates add the new item locally instead of reloading, updates replace by id,
 * maintenance deletes filter by id, and reset empties a list.
 */
package unnamed

import android.content.ContentResolver
import android.net.Uri
import id.evnovik.mobile.shared.api.EvnoVikApiClient
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import id.evnovik.mobile.shared.api.Reminder
import id.evnovik.mobile.shared.api.ReminderRequest
import id.evnovik.mobile.shared.api.ReminderUpdateRequest
import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketRequest
import id.evnovik.mobile.shared.api.UploadImageResponse
import id.evnovik.mobile.shared.api.UserMotorcycle
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

// The repositories the Koin module names, as interfaces of the classes that do their work.
interface AuthRepository
interface ProfileRepository
interface VehicleRepository
interface CatalogRepository
interface SearchRepository
interface UploadRepository
interface ListingRepository
interface FavoriteRepository
interface OrderRepository
interface PaymentRepository
interface LocationRepository
interface ReviewRepository

/** The app's settings: the licence plates are masked on screen while plate_censorship is on (the default). */
class SettingsRepository(context: android.content.Context) {
    val preferences: android.content.SharedPreferences = AppPreferences(context).sharedPreferences
    /**
     * Read once at construction, with true as the default; later preference writes reach this flow
     * only if the writer also sets it.
     */
    val plateCensorshipState = MutableStateFlow(preferences.getBoolean("plate_censorship", true))
}

/** What ApiUpdateCoroutine's token calls need of their owner. */
interface ApiHolder {
    val apiClient: EvnoVikApiClient
}

/**
 * Alternate names only; each refers to the same class.
 */
typealias MotorcycleHolder = ProfileMotorcycleRepository
typealias ReminderHolder = ReminderRepository
typealias TicketHolder = TicketRepository

/** The signed-in user's motorcycles (the garage). */
class ProfileMotorcycleRepository(val api: EvnoVikApiClient, val session: AuthSessionManager) :
    ApiHolder, ProfileRepository, VehicleRepository, MaintenanceStateHolder {
    override val apiClient get() = api
    val motorcycles = MutableStateFlow<List<UserMotorcycle>>(emptyList())

    suspend fun load() {
        // A null response becomes an empty list, so stale entries are not kept.
        motorcycles.value = session.withAccessToken { api.listProfileMotorcycles(it) }?.data.orEmpty()
    }

    /**
     * Looks only at what load last stored; null when the id is not there.
     */
    fun findById(id: Int) = motorcycles.value.firstOrNull { it.id == id }

    suspend fun updateProfileMotorcycle(id: Int, request: ProfileMotorcycleUpdateRequest) =
        session.withAccessToken(ApiUpdateCoroutine(this, id, request, null, 2) as suspend (String) -> Any?)

    suspend fun delete(id: Int) {
        session.withAccessToken(ProfileFlowCoroutine(this, id, null, 2) as suspend (String) -> Any?)
    }

    /**
     * Clears the in-memory list only; nothing is sent to the backend.
     */
    override fun reset() {
        motorcycles.value = emptyList()
    }
}

/** A motorcycle's detail screen: its repository and the motorcycle shown (ProfileFlowCoroutine variant 0). */
class MaintenanceScreenState(val repository: ProfileMotorcycleRepository) {
    val state = MutableStateFlow(MotorcycleDetailState())
}

data class MotorcycleDetailState(val data: UserMotorcycle? = null)

/** The signed-in user's service reminders. */
class ReminderRepository(val api: EvnoVikApiClient, val session: AuthSessionManager) : ApiHolder, MaintenanceStateHolder {
    override val apiClient get() = api
    val reminders = MutableStateFlow<List<Reminder>>(emptyList())
    /**
     * Another name for the same flow, not a copy.
     */
    val updates get() = reminders

    suspend fun load() {
        // Same null-to-empty rule as the motorcycles.
        reminders.value = session.withAccessToken { api.listReminders(it) }?.data.orEmpty()
    }

    suspend fun create(request: ReminderRequest): Reminder? {
        // A null response returns null without touching the list; otherwise the reminder is
        // appended at the end.
        val created = session.withAccessToken { api.addReminder(request, it) }?.data ?: return null
        reminders.value = reminders.value + created
        return created
    }

    suspend fun update(id: Int, request: ReminderUpdateRequest) =
        session.withAccessToken(ApiUpdateCoroutine(this, id, request, null, 3) as suspend (String) -> Any?)

    /** Deletes a reminder (the confirmed delete). */
    suspend fun delete(id: Int) {
        session.withAccessToken(ProfileFlowCoroutine(this, id, null, 6) as suspend (String) -> Any?)
    }

    override fun reset() {
        reminders.value = emptyList()
    }
}

/** Where ForwardUpdatesAction forwards a repository's updates. */
fun interface UpdateTarget {
    fun update(type: Byte, value: Any?)
}

/**
 * Tags every value with type, so one target can tell several forwarded flows apart.
 */
class UpdateForwarder(val target: UpdateTarget, val type: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = target.update(type, value)
}

/** Runs token calls of a repository with the session's access token. */
class ApiExecutor(val session: AuthSessionManager) {
    /**
     * Delegates straight to withAccessToken and returns its result.
     */
    suspend fun execute(block: suspend (String) -> Any?): Any? = session.withAccessToken(block)
}

/** The signed-in user's support tickets. */
class TicketRepository(val api: EvnoVikApiClient, val session: AuthSessionManager) : ApiHolder, MaintenanceStateHolder {
    override val apiClient get() = api
    val apiExecutor = ApiExecutor(session)
    val tickets = MutableStateFlow<List<Ticket>>(emptyList())

    suspend fun load() {
        // Only the first page of 50 is loaded; later tickets are not in the list.
        tickets.value = session.withAccessToken { api.listTickets(it, 50, 1) }?.data.orEmpty()
    }

    suspend fun create(request: TicketRequest): Ticket? {
        val created = session.withAccessToken { api.createTicket(request, it) }?.data ?: return null
        // Prepended, unlike reminders, which are appended.
        tickets.value = listOf(created) + tickets.value
        return created
    }

    suspend fun close(id: Int) = replace(session.withAccessToken { api.closeTicket(id, it) }?.data)

    /** Opening a ticket: its messages are marked read at the backend and the ticket is fetched again. */
    suspend fun syncTicket(id: Int) {
        // The fetch follows the read mark, so the copy it returns is taken after the mark.
        session.withAccessToken { api.markTicketThreadRead(id, it) }
        replace(session.withAccessToken { api.getTicket(id, it) }?.data)
    }

    private fun replace(ticket: Ticket?): Ticket? {
        // Only swaps an entry with the same id. A ticket missing from the list is not added, and
        // null changes nothing.
        if (ticket != null) tickets.value = tickets.value.map { if (it.id == ticket.id) ticket else it }
        return ticket
    }

    override fun reset() {
        tickets.value = emptyList()
    }
}

/** The page of a ticket's messages (20 a page, newest first). */
class MessagePageRequestTask(val repository: TicketRepository, val ticketId: Int, val page: Int, completion: Continuation<*>?, val kind: Byte) : suspend (String) -> Any? {
    /**
     * The page number goes straight to the API with a fixed size of 20.
     */
    override suspend fun invoke(token: String): Any? = repository.api.listTicketMessages(ticketId, token, 20, page)
}

/** Adds a maintenance record to a motorcycle and to the list shown. */
class SelectMotorcycleAction(val vm: MaintenanceViewModel, val motorcycleId: Int, val request: MotorcycleMaintenanceRequest, completion: Continuation<*>?) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? {
        // On a null response nothing is added and null is returned; otherwise the record goes
        // first in the list.
        val created = vm.api.addMotorcycleMaintenance(motorcycleId, request, token)?.data ?: return null
        vm.maintenances.value = listOf(created) + vm.maintenances.value
        return created
    }
}

/** Changes a maintenance record and replaces it in the list shown. */
class UpdateMaintenanceAction(val vm: MaintenanceViewModel, val motorcycleId: Int, val maintenanceId: Int, val request: MotorcycleMaintenanceUpdateRequest, completion: Continuation<*>?) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? {
        val updated = vm.api.updateMotorcycleMaintenance(motorcycleId, maintenanceId, request, token)?.data ?: return null
        // Records with other ids stay in place, so the order does not change.
        vm.maintenances.value = vm.maintenances.value.map { if (it.id == maintenanceId) updated else it }
        return updated
    }
}

/** Deletes a maintenance record (kind 0) and drops it from the list shown. */
class DeleteMaintenanceAction(val vm: MaintenanceViewModel, val motorcycleId: Int, val maintenanceId: Int, completion: Continuation<*>?, val kind: Byte) : suspend (String) -> Any? {
    override suspend fun invoke(token: String): Any? {
        // The local list changes only if the API call returns without throwing.
        vm.api.removeMotorcycleMaintenance(motorcycleId, maintenanceId, token)
        vm.maintenances.value = vm.maintenances.value.filterNot { it.id == maintenanceId }
        return Unit
    }
}

/** Uploads a picked photo: the bytes go to the backend's one-time upload target; answers its path and url. */
class ImageUploader(val api: EvnoVikApiClient, val session: AuthSessionManager, val resolver: ContentResolver?) : UploadRepository {
    suspend fun resolve(uri: Uri?): UploadImageResponse? {
        if (uri == null) return null
        // The whole file is read into memory; a null resolver or a null stream throws at !!.
        val bytes = resolver!!.openInputStream(uri)!!.use { it.readBytes() }
        // A URI without path segments is uploaded under the name photo.jpg.
        return upload(bytes, uri.lastPathSegment ?: "photo.jpg")
    }

    suspend fun upload(bytes: ByteArray, fileName: String): UploadImageResponse =
        session.withAccessToken { api.uploadImage(bytes, fileName, it) }
}
