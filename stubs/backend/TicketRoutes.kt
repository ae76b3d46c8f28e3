package stubs.backend

import id.evnovik.mobile.shared.api.Ticket
import id.evnovik.mobile.shared.api.TicketCollection
import id.evnovik.mobile.shared.api.TicketMessage
import id.evnovik.mobile.shared.api.TicketMessageAttachment
import id.evnovik.mobile.shared.api.TicketMessageAuthor
import id.evnovik.mobile.shared.api.TicketMessageCollection
import id.evnovik.mobile.shared.api.TicketMessageResponse
import id.evnovik.mobile.shared.api.TicketMessagesReadRequest
import id.evnovik.mobile.shared.api.TicketReadResponse
import id.evnovik.mobile.shared.api.TicketRequest
import id.evnovik.mobile.shared.api.TicketResponse
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.contentType
import io.ktor.server.request.receive
import io.ktor.server.request.receiveChannel
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.patch
import io.ktor.server.routing.post
import io.ktor.server.routing.route
import io.ktor.utils.io.toByteArray
import java.util.UUID

/** One part of a multipart/form-data body. */
internal class FormPart(val name: String?, val fileName: String?, val contentType: String?, val bytes: ByteArray)

/**
 * Splits a multipart/form-data body into its parts. Every Content-Disposition line of a part is
 * read, since the app's client sends the file name in a second one.
 */
internal fun parseMultipart(body: ByteArray, boundary: String): List<FormPart> {
    val parameter = Regex("""([\w*-]+)=(?:"([^"]*)"|([^;\s]*))""")
    // ISO-8859-1 maps each byte to one char and back, so binary parts survive the split.
    return String(body, Charsets.ISO_8859_1).split("--$boundary").drop(1).takeWhile { !it.startsWith("--") }.mapNotNull { chunk ->
        val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val headers = chunk.substring(0, headerEnd).trim().lines()
            .map { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
        val params = headers.filter { it.first == "content-disposition" }
            .flatMap { (_, value) -> parameter.findAll(value).map { it.groupValues[1].lowercase() to it.groupValues[2].ifEmpty { it.groupValues[3] } } }
            .reversed().toMap()
        FormPart(
            params["name"], params["filename"], headers.firstOrNull { it.first == "content-type" }?.second,
            chunk.substring(headerEnd + 4).removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1),
        )
    }
}

private fun BackendStore.ticketOf(userId: Int, ticketId: Int): BackendStore.Owned<Ticket> =
    tickets[ticketId]?.takeIf { it.userId == userId } ?: fail(HttpStatusCode.NotFound, "Ticket not found.")

/** Marks the ticket's messages that pass [which] read; answers how many changed. */
private fun BackendStore.markRead(ticketId: Int, which: (TicketMessage) -> Boolean): Int {
    val changed = messages.values.filter { it.ticketId == ticketId && it.isRead != true && which(it) }
    changed.forEach { messages[it.id!!] = it.copy(isRead = true) }
    return changed.size
}

internal fun Route.ticketRoutes(store: BackendStore) = route("/api/profile/tickets") {
    // Newest first.
    get {
        val userId = call.userId(store)
        val page = call.page(store.locked { tickets.values.filter { it.userId == userId }.reversed().map(::ticketDto) }, store.baseUrl)
        call.respond(TicketCollection(page.data, page.links, page.meta))
    }

    post {
        val userId = call.userId(store)
        val request = call.receive<TicketRequest>()
        if (request.subject.isBlank() || request.body.isBlank()) fail(HttpStatusCode.UnprocessableEntity, "A subject and body are required.")
        call.respond(HttpStatusCode.Created, store.locked {
            val stamp = now()
            val ticket = BackendStore.Owned(userId, Ticket(nextId("ticket"), request.subject, request.body, request.level, "open", createdAt = stamp, updatedAt = stamp))
            tickets[ticket.value.id!!] = ticket
            TicketResponse(ticketDto(ticket))
        })
    }

    get("/{id}") {
        val userId = call.userId(store)
        call.respond(store.locked { TicketResponse(ticketDto(ticketOf(userId, call.intPath("id")))) })
    }

    // Closes the ticket.
    patch("/{id}") {
        val userId = call.userId(store)
        call.respond(store.locked {
            val ticket = ticketOf(userId, call.intPath("id"))
            ticket.value = ticket.value.copy(status = "closed", updatedAt = now())
            TicketResponse(ticketDto(ticket))
        })
    }

    // Newest first.
    get("/{id}/messages") {
        val userId = call.userId(store)
        val list = store.locked {
            val ticketId = ticketOf(userId, call.intPath("id")).value.id
            messages.values.filter { it.ticketId == ticketId }.reversed()
        }
        val page = call.page(list, store.baseUrl)
        call.respond(TicketMessageCollection(page.data, page.links, page.meta))
    }

    // Multipart: a "body" field and an optional "attachment" file, served back under /files/.
    post("/{id}/messages") {
        val userId = call.userId(store)
        val boundary = call.request.contentType().parameter("boundary")?.trim('"')
            ?: fail(HttpStatusCode.UnprocessableEntity, "A multipart/form-data body is required.")
        val parts = parseMultipart(call.receiveChannel().toByteArray(), boundary)
        val body = parts.firstOrNull { it.name == "body" }?.bytes?.toString(Charsets.UTF_8)?.takeIf { it.isNotBlank() }
            ?: fail(HttpStatusCode.UnprocessableEntity, "The body is required.")
        val file = parts.firstOrNull { it.name == "attachment" && it.bytes.isNotEmpty() }
        call.respond(HttpStatusCode.Created, store.locked {
            val ticket = ticketOf(userId, call.intPath("id"))
            if (ticket.value.status == "closed") fail(HttpStatusCode.UnprocessableEntity, "The ticket is closed.")
            val attachment = file?.let {
                val path = "attachments/${UUID.randomUUID()}"
                val name = it.fileName ?: "attachment"
                val type = it.contentType ?: "application/octet-stream"
                files[path] = BackendStore.StoredFile(it.bytes, type, name)
                TicketMessageAttachment(fileUrl(path), name, type, it.bytes.size)
            }
            val user = users.getValue(userId)
            val message = TicketMessage(
                nextId("message"), ticket.value.id, body, false, "user", attachment,
                TicketMessageAuthor(user.id, user.name), now(),
            )
            messages[message.id!!] = message
            ticket.value = ticket.value.copy(updatedAt = message.createdAt)
            TicketMessageResponse(message)
        })
    }

    patch("/{id}/messages/{messageId}/read") {
        val userId = call.userId(store)
        call.respond(store.locked {
            val ticketId = ticketOf(userId, call.intPath("id")).value.id!!
            val messageId = call.intPath("messageId")
            if (messages[messageId]?.ticketId != ticketId) fail(HttpStatusCode.NotFound, "Message not found.")
            markRead(ticketId) { it.id == messageId }
            TicketMessageResponse(messages[messageId])
        })
    }

    patch("/{id}/messages/read") {
        val userId = call.userId(store)
        val ids = call.receive<TicketMessagesReadRequest>().messageIds.toSet()
        call.respond(store.locked {
            val count = markRead(ticketOf(userId, call.intPath("id")).value.id!!) { it.id in ids }
            TicketReadResponse("Messages marked as read.", count)
        })
    }

    // Marks support's messages of the thread read.
    patch("/{id}/read") {
        val userId = call.userId(store)
        call.respond(store.locked {
            val count = markRead(ticketOf(userId, call.intPath("id")).value.id!!) { it.from == "support" }
            TicketReadResponse("Thread marked as read.", count)
        })
    }
}
