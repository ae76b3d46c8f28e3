package stubs.backend

import id.evnovik.mobile.shared.api.CustomMotorcycle
import id.evnovik.mobile.shared.api.DashboardCostByMonth
import id.evnovik.mobile.shared.api.DashboardCostByMonthCollection
import id.evnovik.mobile.shared.api.DashboardCostByMotorcycle
import id.evnovik.mobile.shared.api.DashboardSummary
import id.evnovik.mobile.shared.api.DashboardSummaryResponse
import id.evnovik.mobile.shared.api.DeleteAccountRequest
import id.evnovik.mobile.shared.api.DeleteAccountResponse
import id.evnovik.mobile.shared.api.MessageResponse
import id.evnovik.mobile.shared.api.MotorcycleMaintenance
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceCollection
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceRequest
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceResponse
import id.evnovik.mobile.shared.api.MotorcycleMaintenanceUpdateRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleRequest
import id.evnovik.mobile.shared.api.ProfileMotorcycleUpdateRequest
import id.evnovik.mobile.shared.api.RecentMotorcycleMaintenance
import id.evnovik.mobile.shared.api.RecentMotorcycleMaintenanceCollection
import id.evnovik.mobile.shared.api.Reminder
import id.evnovik.mobile.shared.api.ReminderCollection
import id.evnovik.mobile.shared.api.ReminderRequest
import id.evnovik.mobile.shared.api.ReminderResponse
import id.evnovik.mobile.shared.api.ReminderUpdateRequest
import id.evnovik.mobile.shared.api.UserMotorcycleCollection
import id.evnovik.mobile.shared.api.UserMotorcycleResponse
import io.ktor.http.HttpStatusCode
import io.ktor.server.request.receive
import io.ktor.server.response.respond
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.server.routing.route
import java.time.LocalDate

private fun invalid(message: String): Nothing = fail(HttpStatusCode.UnprocessableEntity, message)

/** A YYYY-MM-DD date, else 422. */
private fun checkDate(value: String, field: String): String =
    runCatching { LocalDate.parse(value).toString() }.getOrElse { invalid("The $field must be a date (YYYY-MM-DD).") }

private fun checkMaintenance(kilometer: Int?, cost: Int?) {
    if ((kilometer ?: 0) < 0 || (cost ?: 0) < 0) invalid("The kilometer and cost must not be negative.")
}

internal fun Route.profileRoutes(store: BackendStore) = route("/api/profile") {
    get("/dashboard/summary") {
        val userId = call.userId(store)
        call.respond(store.locked {
            val rows = bikes.values.filter { it.userId == userId }.map { bike ->
                val records = maintenancesOf(userId, bike.id)
                DashboardCostByMotorcycle(bike.id, label(bike), bike.plate, records.size, records.sumOf { it.cost ?: 0 })
            }
            DashboardSummaryResponse(
                DashboardSummary(rows.size, rows.sumOf { it.maintenanceCount!! }, rows.sumOf { it.costTotal!! }, rows),
            )
        })
    }

    // The 12 months of ?year= (default: this year).
    get("/dashboard/costs/by-month") {
        val userId = call.userId(store)
        val year = call.query("year")?.let { it.toIntOrNull() ?: invalid("The year must be a number.") } ?: LocalDate.now().year
        val records = store.locked { maintenancesOf(userId) }.map { LocalDate.parse(it.date) to (it.cost ?: 0) }
        call.respond(DashboardCostByMonthCollection((1..12).map { month ->
            val costs = records.filter { (date, _) -> date.year == year && date.monthValue == month }.map { it.second }
            DashboardCostByMonth("%04d-%02d".format(year, month), year, month, costs.size, costs.sum())
        }))
    }

    // The five latest records, of one motorcycle with ?motorcycle_id=.
    get("/dashboard/maintenances/recent") {
        val userId = call.userId(store)
        val bikeId = call.query("motorcycle_id")?.toIntOrNull()
        call.respond(store.locked {
            RecentMotorcycleMaintenanceCollection(maintenancesOf(userId, bikeId).take(5).map { m ->
                val bike = bikes.getValue(m.userMotorcycleId!!)
                RecentMotorcycleMaintenance(
                    m.id, bike.id, label(bike), bike.plate, m.date, m.kilometer, m.diagnose, m.note, m.cost,
                    m.imageUrl, m.createdAt, m.updatedAt,
                )
            })
        })
    }

    route("/motorcycles") {
        get {
            val userId = call.userId(store)
            call.respond(store.locked { UserMotorcycleCollection(bikes.values.filter { it.userId == userId }.map(::bikeDto)) })
        }

        post {
            val userId = call.userId(store)
            val request = call.receive<ProfileMotorcycleRequest>()
            call.respond(HttpStatusCode.Created, store.locked {
                if (request.motorcycleId != null && request.motorcycleId !in catalog) invalid("Unknown motorcycle_id.")
                val custom = request.custom?.let { CustomMotorcycle(nextId("custom"), it.brand, it.model, it.category, it.engineCc) }
                val bike = BackendStore.Bike(
                    nextId("bike"), userId, request.motorcycleId, custom, request.licensePlate, request.buildYear,
                    request.note, request.taxDue?.let { checkDate(it, "tax_due") }, request.imageUrl,
                )
                bikes[bike.id] = bike
                UserMotorcycleResponse(bikeDto(bike))
            })
        }

        // Plate, build year and note are replaced as sent (null clears them); the other fields
        // change only when given.
        put("/{id}") {
            val userId = call.userId(store)
            val request = call.receive<ProfileMotorcycleUpdateRequest>()
            call.respond(store.locked {
                val bike = bikeOf(userId, call.intPath("id"))
                bike.plate = request.licensePlate
                bike.buildYear = request.buildYear
                bike.note = request.note
                request.imageUrl?.let { bike.imageUrl = it }
                request.taxDue?.let { bike.taxDue = checkDate(it, "tax_due") }
                request.custom?.let { change ->
                    val custom = bike.custom ?: invalid("Only a custom motorcycle has custom fields.")
                    bike.custom = custom.copy(
                        brand = change.brand ?: custom.brand,
                        model = change.model ?: custom.model,
                        category = change.category ?: custom.category,
                        engineCc = change.engineCc,
                    )
                }
                UserMotorcycleResponse(bikeDto(bike))
            })
        }

        // Its maintenance records go with it; its reminders stay, unlinked.
        delete("/{id}") {
            val userId = call.userId(store)
            store.locked {
                val bike = bikeOf(userId, call.intPath("id"))
                bikes.remove(bike.id)
                maintenances.values.removeAll { it.userMotorcycleId == bike.id }
                reminders.values.filter { it.value.userMotorcycleId == bike.id }
                    .forEach { it.value = it.value.copy(userMotorcycleId = null) }
            }
            call.respond(MessageResponse("Motorcycle removed."))
        }

        get("/{id}/maintenances") {
            val userId = call.userId(store)
            val records = store.locked { maintenancesOf(userId, bikeOf(userId, call.intPath("id")).id) }
            val page = call.page(records, store.baseUrl)
            call.respond(MotorcycleMaintenanceCollection(page.data, page.links, page.meta))
        }

        post("/{id}/maintenances") {
            val userId = call.userId(store)
            val request = call.receive<MotorcycleMaintenanceRequest>()
            checkMaintenance(request.kilometer, request.cost)
            val date = checkDate(request.date, "date")
            call.respond(HttpStatusCode.Created, store.locked {
                val bike = bikeOf(userId, call.intPath("id"))
                val stamp = now()
                val record = MotorcycleMaintenance(
                    nextId("maintenance"), bike.id, date, request.kilometer, request.cost, request.diagnose,
                    request.note, request.imageUrl, stamp, stamp,
                )
                maintenances[record.id!!] = record
                MotorcycleMaintenanceResponse(record)
            })
        }

        // Only the fields sent non-null change.
        put("/{id}/maintenances/{maintenanceId}") {
            val userId = call.userId(store)
            val request = call.receive<MotorcycleMaintenanceUpdateRequest>()
            checkMaintenance(request.kilometer, request.cost)
            val date = request.date?.let { checkDate(it, "date") }
            call.respond(store.locked {
                val record = maintenanceOf(userId, call.intPath("id"), call.intPath("maintenanceId"))
                val updated = record.copy(
                    date = date ?: record.date,
                    kilometer = request.kilometer ?: record.kilometer,
                    cost = request.cost ?: record.cost,
                    diagnose = request.diagnose ?: record.diagnose,
                    note = request.note ?: record.note,
                    imageUrl = request.imageUrl ?: record.imageUrl,
                    updatedAt = now(),
                )
                maintenances[updated.id!!] = updated
                MotorcycleMaintenanceResponse(updated)
            })
        }

        delete("/{id}/maintenances/{maintenanceId}") {
            val userId = call.userId(store)
            store.locked { maintenances.remove(maintenanceOf(userId, call.intPath("id"), call.intPath("maintenanceId")).id) }
            call.respond(MessageResponse("Maintenance removed."))
        }
    }

    // All the user's records, of one motorcycle with ?motorcycle_id=; newest date first.
    get("/maintenances") {
        val userId = call.userId(store)
        val page = call.page(store.locked { maintenancesOf(userId, call.query("motorcycle_id")?.toIntOrNull()) }, store.baseUrl)
        call.respond(MotorcycleMaintenanceCollection(page.data, page.links, page.meta))
    }

    route("/reminders") {
        get {
            val userId = call.userId(store)
            call.respond(store.locked { ReminderCollection(reminders.values.filter { it.userId == userId }.map(::reminderDto)) })
        }

        post {
            val userId = call.userId(store)
            val request = call.receive<ReminderRequest>()
            if (request.title.isBlank() || request.frequencyMonths < 1) invalid("A title and frequency_months of at least 1 are required.")
            val start = checkDate(request.startDate, "start_date")
            call.respond(HttpStatusCode.Created, store.locked {
                request.userMotorcycleId?.let { bikeOf(userId, it) }
                val reminder = Reminder(
                    nextId("reminder"), request.userMotorcycleId, request.title, request.frequencyMonths, start,
                    isDisabled = request.isDisabled ?: false, createdAt = now(),
                )
                val owned = BackendStore.Owned(userId, reminder, request.timezone)
                reminders[reminder.id!!] = owned
                ReminderResponse(reminderDto(owned))
            })
        }

        // user_motorcycle_id is taken as sent (null unlinks); of the other fields only those sent non-null change.
        put("/{id}") {
            val userId = call.userId(store)
            val request = call.receive<ReminderUpdateRequest>()
            if ((request.frequencyMonths ?: 1) < 1) invalid("The frequency_months must be at least 1.")
            val start = request.startDate?.let { checkDate(it, "start_date") }
            call.respond(store.locked {
                val owned = reminderOf(userId, call.intPath("id"))
                request.userMotorcycleId?.let { bikeOf(userId, it) }
                owned.value = owned.value.copy(
                    title = request.title ?: owned.value.title,
                    frequencyMonths = request.frequencyMonths ?: owned.value.frequencyMonths,
                    startDate = start ?: owned.value.startDate,
                    userMotorcycleId = request.userMotorcycleId,
                    isDisabled = request.isDisabled ?: owned.value.isDisabled,
                )
                request.timezone?.let { owned.timezone = it }
                ReminderResponse(reminderDto(owned))
            })
        }

        delete("/{id}") {
            val userId = call.userId(store)
            store.locked { reminders.remove(reminderOf(userId, call.intPath("id")).value.id) }
            call.respond(MessageResponse("Reminder removed."))
        }
    }

    // Deletes the account and everything of it; the body must be {"confirmation":"DELETE"}.
    delete {
        val userId = call.userId(store)
        if (call.receive<DeleteAccountRequest>().confirmation != "DELETE") invalid("The confirmation must be DELETE.")
        val reference = store.locked {
            deleteUser(userId)
            nextId("deletion")
        }
        call.respond(DeleteAccountResponse("Your account has been deleted.", reference))
    }
}

private fun BackendStore.maintenanceOf(userId: Int, bikeId: Int, maintenanceId: Int): MotorcycleMaintenance =
    maintenances[maintenanceId]?.takeIf { it.userMotorcycleId == bikeOf(userId, bikeId).id }
        ?: fail(HttpStatusCode.NotFound, "Maintenance not found.")

private fun BackendStore.reminderOf(userId: Int, reminderId: Int): BackendStore.Owned<Reminder> =
    reminders[reminderId]?.takeIf { it.userId == userId } ?: fail(HttpStatusCode.NotFound, "Reminder not found.")
