package stubs.backend

import id.evnovik.mobile.shared.api.BrandCollection
import id.evnovik.mobile.shared.api.ErrorCodeCollection
import id.evnovik.mobile.shared.api.ImageUploadRequest
import id.evnovik.mobile.shared.api.MotorcycleCategoryCollection
import id.evnovik.mobile.shared.api.MotorcycleCollection
import id.evnovik.mobile.shared.api.UploadImageResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.request.receiveChannel
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.Route
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.put
import io.ktor.utils.io.toByteArray
import java.util.UUID

private const val UPLOAD_KEY_HEADER = "X-Upload-Key"

private fun ApplicationCall.tailPath(): String = parameters.getAll("path").orEmpty().joinToString("/")

/** The catalog (no token needed), image uploads and the file server. */
internal fun Route.catalogRoutes(store: BackendStore) {
    // Filters: search (over "brand model"), brand, brand_id, category, category_id, is_featured.
    get("/api/motorcycles") {
        val search = call.query("search")
        val brand = call.query("brand")
        val brandId = call.query("brand_id")?.toIntOrNull()
        val category = call.query("category")
        val categoryId = call.query("category_id")?.toIntOrNull()
        val featured = call.flag("is_featured")
        val list = store.locked {
            catalog.values.filter { bike ->
                val m = bike.value
                (search == null || "${m.brand} ${m.model}".contains(search, true)) &&
                    (brand == null || m.brand.equals(brand, true)) &&
                    (brandId == null || bike.brandId == brandId) &&
                    (category == null || m.category.equals(category, true)) &&
                    (categoryId == null || bike.categoryId == categoryId) &&
                    (featured == null || m.isFeatured == featured)
            }.map(::catalogDto)
        }
        val page = call.page(list, store.baseUrl)
        call.respond(MotorcycleCollection(page.data, page.links, page.meta))
    }

    get("/api/brands") {
        val search = call.query("search")
        val featured = call.flag("is_featured")
        val list = store.locked {
            brands.values.filter { (search == null || it.name!!.contains(search, true)) && (featured == null || it.isFeatured == featured) }
                .map { it.copy(imageUrl = it.imageUrl?.let(::fileUrl)) }
        }
        val page = call.page(list, store.baseUrl)
        call.respond(BrandCollection(page.data, page.links, page.meta))
    }

    get("/api/categories") {
        val search = call.query("search")
        val page = call.page(store.locked { categories.values.filter { search == null || it.name!!.contains(search, true) } }, store.baseUrl)
        call.respond(MotorcycleCategoryCollection(page.data, page.links, page.meta))
    }

    get("/api/error-codes") {
        call.respond(ErrorCodeCollection(errorCodes))
    }

    // Hands out a one-time PUT target on this server; the image is then served at url.
    post("/api/uploads/images") {
        val userId = call.userId(store)
        val request = call.receive<ImageUploadRequest>()
        if (!request.contentType.startsWith("image/")) fail(HttpStatusCode.UnprocessableEntity, "Only images can be uploaded.")
        if ((request.size ?: 0) > 10 * 1024) fail(HttpStatusCode.UnprocessableEntity, "The image may be at most 10 MB.")
        val path = "uploads/images/$userId/${UUID.randomUUID()}.${request.contentType.substringAfter('/').substringBefore(';').trim()}"
        val slot = BackendStore.UploadSlot(newToken("up"), request.contentType)
        store.locked { uploads[path] = slot }
        call.respond(
            UploadImageResponse(
                uploadUrl = "${store.baseUrl}/upload/$path",
                method = "PUT",
                headers = mapOf(HttpHeaders.ContentType to slot.contentType, UPLOAD_KEY_HEADER to slot.key),
                path = path,
                url = store.fileUrl(path),
            ),
        )
    }

    put("/upload/{path...}") {
        val path = call.tailPath()
        val key = call.request.headers[UPLOAD_KEY_HEADER]
        val bytes = call.receiveChannel().toByteArray()
        store.locked {
            val slot = uploads[path]?.takeIf { it.key == key } ?: fail(HttpStatusCode.Forbidden, "Unknown upload or wrong key.")
            uploads.remove(path)
            files[path] = BackendStore.StoredFile(bytes, slot.contentType, path.substringAfterLast('/'))
        }
        call.respond(HttpStatusCode.OK)
    }

    get("/files/{path...}") {
        val file = store.locked { files[call.tailPath()] } ?: fail(HttpStatusCode.NotFound, "File not found.")
        call.response.header(HttpHeaders.ContentDisposition, "inline; filename=\"${file.name.replace("\"", "")}\"")
        call.respondBytes(file.bytes, runCatching { ContentType.parse(file.contentType) }.getOrDefault(ContentType.Application.OctetStream))
    }
}
