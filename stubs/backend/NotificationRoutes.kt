package stubs.backend

import id.evnovik.mobile.shared.api.DeviceTokenRequest
import id.evnovik.mobile.shared.api.MessageResponse
import id.evnovik.mobile.shared.api.Notification
import id.evnovik.mobile.shared.api.NotificationCollection
import id.evnovik.mobile.shared.api.NotificationResponse
import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.TicketMessageAuthor
import id.evnovik.mobile.shared.api.TicketMessageResponse
import id.evnovik.mobile.shared.api.TicketResponse
import id.evnovik.mobile.shared.api.UnreadNotificationCount
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.time.LocalDate

private fun BackendStore.notificationOf(userId: Int, id: String?): BackendStore.Owned<Notification> =
    notifications[id]?.takeIf { it.userId == userId } ?: fail(HttpStatusCode.NotFound, "Notification not found.")

internal fun Route.notificationRoutes(store: BackendStore) = route("/api/notifications") {
    // Newest first; ?unread=true keeps the unread ones.
    get {
        val userId = call.userId(store)
        val unreadOnly = call.flag("unread") == true
        val list = store.locked {
            notifications.values.filter { it.userId == userId && !(unreadOnly && it.value.read == true) }.map { it.value }.reversed()
        }
        val page = call.page(list, store.baseUrl)
        call.respond(NotificationCollection(page.data, page.links, page.meta))
    }

    post("/{id}/read") {
        val userId = call.userId(store)
        call.respond(store.locked {
            val owned = notificationOf(userId, call.parameters["id"])
            if (owned.value.read != true) {
                owned.value = owned.value.copy(read = true)
                unreadChanged(userId, "read", owned.value.id)
            }
            NotificationResponse(owned.value)
        })
    }

    post("/read-all") {
        val userId = call.userId(store)
        store.locked {
            val unread = notifications.values.filter { it.userId == userId && it.value.read != true }
            unread.forEach { it.value = it.value.copy(read = true) }
            if (unread.isNotEmpty()) unreadChanged(userId, "read_all", null)
        }
        call.respond(MessageResponse("All notifications marked as read."))
    }

    get("/unread-count") {
        val userId = call.userId(store)
        call.respond(UnreadNotificationCount(store.locked { unreadCount(userId) }))
    }

    delete("/{id}") {
        val userId = call.userId(store)
        store.locked {
            val owned = notificationOf(userId, call.parameters["id"])
            notifications.remove(owned.value.id)
            if (owned.value.read != true) unreadChanged(userId, "removed", owned.value.id)
        }
        call.respond(MessageResponse("Notification removed."))
    }
}

@Serializable
internal class StaffReply(val body: String, val name: String? = null)

@Serializable
internal class StaffStatus(val status: String)

@Serializable
internal class StaffNotification(
    @SerialName("user_id") val userId: Int? = null,
    val email: String? = null,
    val type: String = "general",
    val title: String,
    val body: String = "",
    val data: JsonObject = JsonObject(emptyMap()),
)

@Serializable
internal class DeviceList(val data: List<DeviceTokenRequest>)

@Serializable
internal class DueCheck(val raised: Int)

/** The user of a staff request: by user_id, else by email (query or body). */
private fun BackendStore.staffUser(userId: Int?, email: String?): Int =
    (userId?.takeIf { it in users } ?: users.values.firstOrNull { it.email.equals(email, true) }?.id)
        ?: fail(HttpStatusCode.NotFound, "User not found.")

/** Support's and the operator's side, which the app never calls; no user token. */
internal fun Route.staffRoutes(store: BackendStore) = route("/staff") {
    get("/otp") {
        val email = call.query("email") ?: ""
        val code = store.locked { otps[email.lowercase() + "|" + (call.query("context") ?: "")] }
        call.respond(mapOf("code" to (code ?: fail(HttpStatusCode.NotFound, "No code issued."))))
    }

    post("/tickets/{id}/reply") {
        val reply = call.receive<StaffReply>()
        call.respond(HttpStatusCode.Created, store.locked {
            val ticket = tickets[call.intPath("id")] ?: fail(HttpStatusCode.NotFound, "Ticket not found.")
            val message = TicketMessage(
                nextId("message"), ticket.value.id, reply.body, false, "support", null,
                TicketMessageAuthor(null, reply.name ?: "Support"), now(),
            )
            messages[message.id!!] = message
            ticket.value = ticket.value.copy(updatedAt = message.createdAt)
            notify(ticket.userId, "ticket_reply", "New reply to your ticket", "Support replied to \"${ticket.value.subject}\".",
                buildJsonObject {
                    put("ticket_id", ticket.value.id)
                    put("message_id", message.id)
                })
            TicketMessageResponse(message)
        })
    }

    post("/tickets/{id}/status") {
        val status = call.receive<StaffStatus>().status.takeIf { it.isNotBlank() }
            ?: fail(HttpStatusCode.UnprocessableEntity, "The status is required.")
        call.respond(store.locked {
            val ticket = tickets[call.intPath("id")] ?: fail(HttpStatusCode.NotFound, "Ticket not found.")
            ticket.value = ticket.value.copy(status = status, updatedAt = now())
            notify(ticket.userId, "ticket_status", "Ticket status changed", "\"${ticket.value.subject}\" is now $status.",
                buildJsonObject {
                    put("ticket_id", ticket.value.id)
                    put("status", status)
                })
            TicketResponse(ticketDto(ticket))
        })
    }

    post("/notifications") {
        val request = call.receive<StaffNotification>()
        call.respond(HttpStatusCode.Created, store.locked {
            NotificationResponse(notify(staffUser(request.userId, request.email), request.type, request.title, request.body, request.data))
        })
    }

    // Raises a "reminder" notification for each enabled reminder due on ?date= (default today,
    // in the reminder's timezone), once per due date.
    post("/reminders/due") {
        val date = call.query("date")?.let { runCatching { LocalDate.parse(it) }.getOrNull() ?: fail(HttpStatusCode.UnprocessableEntity, "Bad date.") }
        call.respond(store.locked {
            val due = reminders.values.filter { r ->
                val today = date ?: today(r.timezone)
                r.value.isDisabled != true && nextDue(r.value, today) == today && r.value.lastRemindedAt != today.toString()
            }
            due.forEach { r ->
                val today = date ?: today(r.timezone)
                r.value = r.value.copy(lastRemindedAt = today.toString())
                notify(r.userId, "reminder", r.value.title ?: "Reminder", "\"${r.value.title}\" is due today.", buildJsonObject {
                    put("reminder_id", r.value.id)
                    put("user_motorcycle_id", r.value.userMotorcycleId)
                })
            }
            DueCheck(due.size)
        })
    }

    post("/down") { store.down = true; call.respond(HttpStatusCode.NoContent) }
    post("/up") { store.down = false; call.respond(HttpStatusCode.NoContent) }

    get("/devices") {
        call.respond(store.locked {
            val userId = staffUser(call.query("user_id")?.toIntOrNull(), call.query("email"))
            DeviceList(devices.filterValues { it.first == userId }.map { (token, owner) -> DeviceTokenRequest(token, owner.second) })
        })
    }
}
