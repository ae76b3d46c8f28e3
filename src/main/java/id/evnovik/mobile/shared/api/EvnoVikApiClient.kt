/*
 * Wraps the EvnoVik REST endpoints in typed suspend functions that all funnel through the private
 * request method, which builds the URL from the trimmed base URL, attaches bearer or Basic auth,
 * sends the body and decodes the JSON reply with apiJson. When a bearer call gets a 401, request
 * hands off to refreshAccessToken, which under a mutex reuses or renews the stored tokens so
 * request can retry once. uploadImage is the only method besides request that calls the HttpClient
 * directly: it first asks the API for an upload slot, then sends the bytes to the URL it got back.
 * The top-level declarations provide the two Json configurations, the default HttpClient and
 * conversions from login responses into ApiSessionTokens for storage.
 */
package id.evnovik.mobile.shared.api

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.defaultForFilePath
import kotlinx.serialization.KSerializer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.regex.Pattern
import kotlin.io.encoding.Base64
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.encodeToString

/**
 * Client for the EvnoVik HTTP API over one shared HttpClient. When sessionStorage is given, a 401
 * on a bearer request triggers one token refresh and one retry. Without it, every non-2xx status
 * is thrown as EvnoVikApiException.
 */
class EvnoVikApiClient(
    private val httpClient: HttpClient = createApiHttpClient(),
    baseUrl: String = DEFAULT_BASE_URL,
    private val sessionStorage: ApiSessionStorage? = null,
) {
    /**
     * Paths all start with "/", so a base ending in "/" would otherwise produce a double slash
     * when baseUrl + path is built.
     */
    private val baseUrl = baseUrl.trimEnd('/')
    /**
     * One lock per client instance, so concurrent 401s on this client run their refreshes one
     * after another rather than spending the same refresh token twice.
     */
    private val refreshMutex = Mutex()

    /**
     * Returns the access token to retry with, or null when no retry is possible, in which case
     * request goes on to throw the original 401.
     */
    private suspend fun refreshAccessToken(staleAccessToken: String): String? {
        return refreshMutex.withLock {
            // Runs inside withLock because request already checked sessionStorage before calling,
            // but it is a separate read here.
            val storage = sessionStorage ?: return@withLock null
            val stored = storage.readTokens() ?: return@withLock null
            // A different stored token means another coroutine refreshed while this one waited on
            // the lock, so its result is reused without another network call.
            if (stored.accessToken != staleAccessToken) {
                return@withLock stored.accessToken
            }
            // With no stored refresh token there is nothing to exchange, and null makes the caller
            // throw the 401 it already has.
            val refreshToken = stored.refreshToken ?: return@withLock null
            try {
                // refreshToken sends no bearer token, so its own request never calls back into
                // this method, and the non-reentrant mutex cannot deadlock.
                val refreshed = (
                    refreshToken(refreshToken)
                        ?: error("The refresh service returned an empty response")
                    ).sessionTokens(fallbackRefreshToken = refreshToken)
                storage.saveTokens(refreshed)
                refreshed.accessToken
            } catch (exception: EvnoVikApiException) {
                // Only a rejected refresh token wipes the session; other failures keep the tokens
                // so a later call can try again. An IllegalStateException from the empty-response
                // check is not caught here and leaves storage untouched.
                if (exception.statusCode == 401) {
                    storage.clearTokens()
                }
                // The refresh failure replaces the original 401 as the exception the endpoint
                // caller sees.
                throw exception
            }
        }
    }

    /**
     * Shared request path for every endpoint. It returns null for a blank 2xx body and throws
     * EvnoVikApiException for any other status. After a refresh it retries once with allowRefresh
     * = false, so a second 401 is thrown rather than looping.
     */
    private suspend fun <T> request(
        serializer: KSerializer<T>,
        path: String,
        method: HttpMethod = HttpMethod.Get,
        token: String? = null,
        basicAuth: Pair<String, String>? = null,
        body: Any? = null,
        bodyContentType: ContentType? = ContentType.Application.Json,
        query: Map<String, String?> = emptyMap(),
        allowRefresh: Boolean = true,
    ): T? {
        // The URL is simple concatenation, so a path such as "/api/brands" is appended directly to
        // the trimmed base.
        val response = httpClient.request {
            url(baseUrl + path)
            this.method = method
            // Null values are skipped, so an unset optional filter leaves out the whole parameter.
            // For example, listNotifications(unread = true) sends only unread=true.
            query.forEach { (name, value) ->
                if (value != null) {
                    url.parameters.append(name, value)
                }
            }
            token?.let { authToken ->
                header(HttpHeaders.Authorization, "Bearer $authToken")
            }
            // Replace any Authorization header set so far with a single bearer value
            headers.remove(HttpHeaders.Authorization)
            token?.let { authToken ->
                header(HttpHeaders.Authorization, listOf("Bearer", authToken).joinToString(" "))
            }
            // Only login passes basicAuth, and it passes no token. The "username:password" string
            // is Base64-encoded as UTF-8 bytes.
            basicAuth?.let { (username, password) ->
                val credentials = "$username:$password"
                val encoded = Base64.Default.encode(credentials.encodeToByteArray())
                header(HttpHeaders.Authorization, "Basic $encoded")
            }
            // With no body, no Content-Type is set. A null bodyContentType skips contentType() so
            // the body's own type is kept, as multipart content needs for its boundary.
            if (body != null) {
                bodyContentType?.let { contentType(it) }
                setBody(body)
            }
        }
        // The body is read before the status check so that error responses can carry the server's
        // text in EvnoVikApiException.
        val text = response.bodyAsText()
        // Refresh is tried only for bearer calls, only on the first attempt, and only when a
        // storage exists. Basic-auth login and anonymous catalog calls get a 401 thrown directly.
        if (
            response.status.value == 401 &&
            token != null &&
            allowRefresh &&
            sessionStorage != null
        ) {
            val refreshedToken = refreshAccessToken(token)
            // A null token falls through to the status check below, which throws the original 401
            // with its body.
            if (refreshedToken != null) {
                // The retry repeats every argument except the token, and allowRefresh = false
                // guarantees at most two HTTP requests per call.
                return request(
                    serializer = serializer,
                    path = path,
                    method = method,
                    token = refreshedToken,
                    basicAuth = basicAuth,
                    body = body,
                    bodyContentType = bodyContentType,
                    query = query,
                    allowRefresh = false,
                )
            }
        }
        val statusCode = response.status.value
        // Anything outside 200..299 is thrown, including a 401 for which no refresh was possible.
        if (statusCode !in 200..299) {
            throw EvnoVikApiException(
                statusCode = statusCode,
                path = path,
                body = text,
            )
        }
        // A 204 or whitespace-only 2xx body yields null, which is why every endpoint returns a
        // nullable type. Malformed JSON throws from decodeFromString.
        return text.takeIf(String::isNotBlank)?.let {
            apiJson.decodeFromString(serializer, it)
        }
    }

    /**
     * Credentials go in the Basic Authorization header with no body, so no Content-Type is sent.
     */
    suspend fun login(username: String, password: String): TokenPair? = request(
        serializer = TokenPair.serializer(),
        path = "/api/auth/login",
        method = HttpMethod.Post,
        basicAuth = username to password,
    )

    /**
     * The identifier is sent in the request's email field and the channel in its context field,
     * whatever kind of identifier it is.
     */
    suspend fun requestOtp(identifier: String, channel: String): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/auth/otp/request",
        method = HttpMethod.Post,
        body = OtpRequest(email = identifier, context = channel),
    )

    suspend fun verifyOtp(identifier: String, channel: String, code: String): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/auth/otp/verify",
        method = HttpMethod.Post,
        body = OtpVerificationRequest(email = identifier, context = channel, code = code),
    )

    suspend fun loginWithGoogleIdToken(idToken: String): GoogleAuthResponse? = request(
        serializer = GoogleAuthResponse.serializer(),
        path = "/api/auth/google/id-token",
        method = HttpMethod.Post,
        body = GoogleIdTokenRequest(idToken = idToken),
    )

    /**
     * This method is also what refreshAccessToken calls. Because it has no bearer token, a 401
     * here is thrown immediately.
     */
    suspend fun refreshToken(refreshToken: String): TokenPair? = request(
        serializer = TokenPair.serializer(),
        path = "/api/auth/token/refresh",
        method = HttpMethod.Post,
        body = RefreshTokenRequest(refreshToken = refreshToken),
    )

    /**
     * deviceId is sent in LogoutRequest's token field. With a null token, no Authorization header
     * is sent and a 401 cannot trigger a refresh.
     */
    suspend fun logout(
        refreshToken: String,
        deviceId: String,
        token: String?,
    ): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/auth/logout",
        method = HttpMethod.Post,
        token = token,
        body = LogoutRequest(token = deviceId, refreshToken = refreshToken),
    )

    suspend fun getCurrentUser(token: String?): UserProfileResponse? = request(
        serializer = UserProfileResponse.serializer(),
        path = "/api/auth/me",
        token = token,
    )

    /**
     * The token being blacklisted goes in the body's sub field, separate from the bearer token
     * that authorizes the call.
     */
    suspend fun blacklistToken(tokenToBlacklist: String, token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/auth/blacklist",
        method = HttpMethod.Post,
        token = token,
        body = BlacklistRequest(sub = tokenToBlacklist),
    )

    suspend fun getDashboardSummary(token: String?): DashboardSummaryResponse? = request(
        serializer = DashboardSummaryResponse.serializer(),
        path = "/api/profile/dashboard/summary",
        token = token,
    )

    suspend fun addMotorcycleMaintenance(
        motorcycleId: Int,
        requestBody: MotorcycleMaintenanceRequest,
        token: String?,
    ): MotorcycleMaintenanceResponse? = request(
        serializer = MotorcycleMaintenanceResponse.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId/maintenances",
        method = HttpMethod.Post,
        token = token,
        body = requestBody,
    )

    suspend fun addProfileMotorcycle(
        requestBody: ProfileMotorcycleRequest,
        token: String?,
    ): UserMotorcycleResponse? = request(
        serializer = UserMotorcycleResponse.serializer(),
        path = "/api/profile/motorcycles",
        method = HttpMethod.Post,
        token = token,
        body = requestBody,
    )

    suspend fun addReminder(requestBody: ReminderRequest, token: String?): ReminderResponse? = request(
        serializer = ReminderResponse.serializer(),
        path = "/api/profile/reminders",
        method = HttpMethod.Post,
        token = token,
        body = requestBody,
    )

    /**
     * A null year leaves out the parameter entirely and does not send an empty value.
     */
    suspend fun getDashboardCostsByMonth(
        token: String?,
        year: Int? = null,
    ): DashboardCostByMonthCollection? = request(
        serializer = DashboardCostByMonthCollection.serializer(),
        path = "/api/profile/dashboard/costs/by-month",
        token = token,
        query = mapOf("year" to year?.toString()),
    )

    suspend fun listRecentDashboardMaintenances(
        token: String?,
        motorcycleId: Int? = null,
    ): RecentMotorcycleMaintenanceCollection? = request(
        serializer = RecentMotorcycleMaintenanceCollection.serializer(),
        path = "/api/profile/dashboard/maintenances/recent",
        token = token,
        query = mapOf("motorcycle_id" to motorcycleId?.toString()),
    )

    /**
     * The confirmation text is fixed here, so callers cannot delete an account without going
     * through this method.
     */
    suspend fun deleteAccount(token: String?): DeleteAccountResponse? = request(
        serializer = DeleteAccountResponse.serializer(),
        path = "/api/profile",
        method = HttpMethod.Delete,
        token = token,
        body = DeleteAccountRequest(confirmation = "DELETE"),
    )

    suspend fun createTicket(requestBody: TicketRequest, token: String?): TicketResponse? = request(
        serializer = TicketResponse.serializer(),
        path = "/api/profile/tickets",
        method = HttpMethod.Post,
        token = token,
        body = requestBody,
    )

    /**
     * Builds a multipart body itself, not JSON. The text part is always present and the attachment
     * part is added only when one is given.
     */
    suspend fun addTicketMessage(
        ticketId: Int,
        requestBody: TicketMessageRequest,
        token: String?,
    ): TicketMessageResponse? {
        val attachment = requestBody.attachment
        val multipartBody = MultiPartFormDataContent(
            formData {
                append("body", requestBody.body)
                if (attachment != null) {
                    append(
                        key = "attachment",
                        value = attachment.bytes,
                        headers = Headers.build {
                            append(HttpHeaders.ContentType, attachment.contentType)
                            // Carriage returns, line feeds and double quotes in the file name
                            // become "_" so the name cannot end the quoted filename or start a new
                            // header line. For example, a"b.png becomes a_b.png.
                            val safeFileName = Pattern.compile("[\\r\\n\"]")
                                .matcher(attachment.fileName)
                                .replaceAll("_")
                            append(HttpHeaders.ContentDisposition, "filename=\"$safeFileName\"")
                        },
                    )
                }
            },
        )
        // bodyContentType = null keeps the multipart content's own Content-Type and boundary
        // instead of the JSON default.
        return request(
            serializer = TicketMessageResponse.serializer(),
            path = "/api/profile/tickets/$ticketId/messages",
            method = HttpMethod.Post,
            token = token,
            body = multipartBody,
            bodyContentType = null,
        )
    }

    /**
     * Closing is a PATCH with no body on the ticket resource, so no Content-Type header is sent.
     */
    suspend fun closeTicket(ticketId: Int, token: String?): TicketResponse? = request(
        serializer = TicketResponse.serializer(),
        path = "/api/profile/tickets/$ticketId",
        method = HttpMethod.Patch,
        token = token,
    )

    suspend fun markTicketMessageRead(
        ticketId: Int,
        messageId: Int,
        token: String?,
    ): TicketMessageResponse? = request(
        serializer = TicketMessageResponse.serializer(),
        path = "/api/profile/tickets/$ticketId/messages/$messageId/read",
        method = HttpMethod.Patch,
        token = token,
    )

    suspend fun markTicketMessagesRead(
        ticketId: Int,
        messageIds: List<Int>,
        token: String?,
    ): TicketReadResponse? = request(
        serializer = TicketReadResponse.serializer(),
        path = "/api/profile/tickets/$ticketId/messages/read",
        method = HttpMethod.Patch,
        token = token,
        body = TicketMessagesReadRequest(messageIds = messageIds),
    )

    suspend fun markTicketThreadRead(ticketId: Int, token: String?): TicketReadResponse? = request(
        serializer = TicketReadResponse.serializer(),
        path = "/api/profile/tickets/$ticketId/read",
        method = HttpMethod.Patch,
        token = token,
    )

    /**
     * The MIME type is guessed from the file name's extension and never from the bytes.
     */
    suspend fun createImageUpload(
        fileName: String,
        sizeKb: Int? = null,
        token: String?,
    ): UploadImageResponse? = request(
        serializer = UploadImageResponse.serializer(),
        path = "/api/uploads/images",
        method = HttpMethod.Post,
        token = token,
        body = ImageUploadRequest(contentType = ContentType.defaultForFilePath(fileName).toString(), size = sizeKb),
    )

    suspend fun registerDevice(
        deviceToken: String,
        platform: String,
        token: String?,
    ): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/devices",
        method = HttpMethod.Post,
        token = token,
        body = DeviceTokenRequest(token = deviceToken, platform = platform),
    )

    /**
     * DELETE carries a JSON body here because the device token to remove is not part of the path.
     */
    suspend fun unregisterDevice(deviceToken: String, token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/devices",
        method = HttpMethod.Delete,
        token = token,
        body = DeviceTokenRemoveRequest(token = deviceToken),
    )

    suspend fun listNotifications(
        token: String?,
        unread: Boolean? = null,
        perPage: Int? = null,
        page: Int? = null,
    ): NotificationCollection? = request(
        serializer = NotificationCollection.serializer(),
        path = "/api/notifications",
        token = token,
        query = mapOf(
            "unread" to unread?.toString(),
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun markNotificationRead(notificationId: String, token: String?): NotificationResponse? = request(
        serializer = NotificationResponse.serializer(),
        path = "/api/notifications/$notificationId/read",
        method = HttpMethod.Post,
        token = token,
    )

    suspend fun markAllNotificationsRead(token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/notifications/read-all",
        method = HttpMethod.Post,
        token = token,
    )

    /**
     * Returns null both for a blank body and for a response whose unreadCount is null.
     */
    suspend fun getUnreadNotificationCount(token: String?): Int? = request(
        serializer = UnreadNotificationCount.serializer(),
        path = "/api/notifications/unread-count",
        token = token,
    )?.unreadCount

    suspend fun deleteNotification(notificationId: String, token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/notifications/$notificationId",
        method = HttpMethod.Delete,
        token = token,
    )

    suspend fun listReminders(token: String?): ReminderCollection? = request(
        serializer = ReminderCollection.serializer(),
        path = "/api/profile/reminders",
        token = token,
    )

    suspend fun listProfileMotorcycles(token: String?): UserMotorcycleCollection? = request(
        serializer = UserMotorcycleCollection.serializer(),
        path = "/api/profile/motorcycles",
        token = token,
    )

    suspend fun listProfileMaintenances(
        token: String?,
        motorcycleId: Int? = null,
        perPage: Int? = null,
        page: Int? = null,
    ): MotorcycleMaintenanceCollection? = request(
        serializer = MotorcycleMaintenanceCollection.serializer(),
        path = "/api/profile/maintenances",
        token = token,
        query = mapOf(
            "motorcycle_id" to motorcycleId?.toString(),
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun listMotorcycleMaintenances(
        motorcycleId: Int,
        token: String?,
        perPage: Int? = null,
        page: Int? = null,
    ): MotorcycleMaintenanceCollection? = request(
        serializer = MotorcycleMaintenanceCollection.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId/maintenances",
        token = token,
        query = mapOf(
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun listTickets(
        token: String?,
        perPage: Int? = null,
        page: Int? = null,
    ): TicketCollection? = request(
        serializer = TicketCollection.serializer(),
        path = "/api/profile/tickets",
        token = token,
        query = mapOf(
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun listTicketMessages(
        ticketId: Int,
        token: String?,
        perPage: Int? = null,
        page: Int? = null,
    ): TicketMessageCollection? = request(
        serializer = TicketMessageCollection.serializer(),
        path = "/api/profile/tickets/$ticketId/messages",
        token = token,
        query = mapOf(
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun getTicket(ticketId: Int, token: String?): TicketResponse? = request(
        serializer = TicketResponse.serializer(),
        path = "/api/profile/tickets/$ticketId",
        token = token,
    )

    suspend fun removeMotorcycleMaintenance(
        motorcycleId: Int,
        maintenanceId: Int,
        token: String?,
    ): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId/maintenances/$maintenanceId",
        method = HttpMethod.Delete,
        token = token,
    )

    suspend fun updateMotorcycleMaintenance(
        motorcycleId: Int,
        maintenanceId: Int,
        requestBody: MotorcycleMaintenanceUpdateRequest,
        token: String?,
    ): MotorcycleMaintenanceResponse? = request(
        serializer = MotorcycleMaintenanceResponse.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId/maintenances/$maintenanceId",
        method = HttpMethod.Put,
        token = token,
        body = requestBody,
    )

    suspend fun removeProfileMotorcycle(motorcycleId: Int, token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId",
        method = HttpMethod.Delete,
        token = token,
    )

    /**
     * The body arrives as an already-encoded JSON string and is still labeled application/json by
     * the default bodyContentType.
     */
    suspend fun updateProfileMotorcycle(
        motorcycleId: Int,
        requestBody: ProfileMotorcycleUpdateRequest,
        token: String?,
    ): UserMotorcycleResponse? = request(
        serializer = UserMotorcycleResponse.serializer(),
        path = "/api/profile/motorcycles/$motorcycleId",
        method = HttpMethod.Put,
        token = token,
        body = explicitNullsJson.encodeToString(requestBody),
    )

    suspend fun updateReminder(
        reminderId: Int,
        requestBody: ReminderUpdateRequest,
        token: String?,
    ): ReminderResponse? = request(
        serializer = ReminderResponse.serializer(),
        path = "/api/profile/reminders/$reminderId",
        method = HttpMethod.Put,
        token = token,
        body = explicitNullsJson.encodeToString(requestBody),
    )

    suspend fun removeReminder(reminderId: Int, token: String?): MessageResponse? = request(
        serializer = MessageResponse.serializer(),
        path = "/api/profile/reminders/$reminderId",
        method = HttpMethod.Delete,
        token = token,
    )

    /**
     * token is optional, and without it no refresh can happen on 401. Name filters and their id
     * filters are independent parameters, and all that are set are sent.
     */
    suspend fun listMotorcycles(
        search: String? = null,
        brand: String? = null,
        category: String? = null,
        isFeatured: Boolean? = null,
        perPage: Int? = null,
        page: Int? = null,
        brandId: Int? = null,
        categoryId: Int? = null,
        token: String? = null,
    ): MotorcycleCollection? = request(
        serializer = MotorcycleCollection.serializer(),
        path = "/api/motorcycles",
        token = token,
        query = mapOf(
            "search" to search,
            "brand" to brand,
            "brand_id" to brandId?.toString(),
            "category" to category,
            "category_id" to categoryId?.toString(),
            "is_featured" to isFeatured?.toString(),
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    /**
     * Sends no token at all, so a 401 here is always thrown directly.
     */
    suspend fun listBrands(
        search: String? = null,
        isFeatured: Boolean? = null,
        perPage: Int? = null,
        page: Int? = null,
    ): BrandCollection? = request(
        serializer = BrandCollection.serializer(),
        path = "/api/brands",
        query = mapOf(
            "search" to search,
            "is_featured" to isFeatured?.toString(),
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun listCategories(
        search: String? = null,
        perPage: Int? = null,
        page: Int? = null,
    ): MotorcycleCategoryCollection? = request(
        serializer = MotorcycleCategoryCollection.serializer(),
        path = "/api/categories",
        query = mapOf(
            "search" to search,
            "per_page" to perPage?.toString(),
            "page" to page?.toString(),
        ),
    )

    suspend fun listErrorCodes(): ErrorCodeCollection? = request(
        serializer = ErrorCodeCollection.serializer(),
        path = "/api/error-codes",
    )

    /**
     * Only builds a string from the trimmed base and makes no request. The path lies outside /api,
     * like the callback below.
     */
    fun googleAuthorizationUrl(): String = "$baseUrl/auth/google"

    /**
     * A null state is left out of the query, while code is always sent.
     */
    suspend fun completeGoogleAuthentication(code: String, state: String?): GoogleAuthResponse? = request(
        serializer = GoogleAuthResponse.serializer(),
        path = "/auth/google/callback",
        query = mapOf(
            "code" to code,
            "state" to state,
        ),
    )

    /**
     * Two steps: ask the API for an upload slot, then send the raw bytes to the URL it returned.
     * Throws IllegalStateException when the slot response, its URL or its method is missing.
     */
    suspend fun uploadImage(bytes: ByteArray, fileName: String, token: String?): UploadImageResponse {
        val upload = checkNotNull(
            createImageUpload(
                fileName = fileName,
                sizeKb = (bytes.size + 1023) / 1024,
                token = token,
            ),
        ) { "The image upload service returned an empty response" }
        val uploadUrl = checkNotNull(upload.uploadUrl) {
            "The image upload service did not return an upload URL"
        }
        val uploadMethod = checkNotNull(upload.method) {
            "The image upload service did not return an upload method"
        }

        // Calls httpClient directly and skips request, so the base URL, bearer token, refresh
        // retry and JSON Content-Type are not applied. Only the headers from the slot response are
        // sent.
        val response = httpClient.request {
            url(uploadUrl)
            // The method comes from the server's string, for example "PUT" becomes
            // HttpMethod("PUT").
            method = HttpMethod(uploadMethod)
            upload.headers.forEach { (name, value) -> header(name, value) }
            setBody(bytes)
        }
        // The exception uses a fixed label as path because the real upload URL is outside the API
        // base.
        if (response.status.value !in 200..299) {
            throw EvnoVikApiException(
                statusCode = response.status.value,
                path = "/api/uploads/images/presigned-upload",
                body = response.bodyAsText(),
            )
        }
        // Returns the slot metadata from the first step. The response body of the byte upload
        // itself is not read on success.
        return upload
    }

    companion object {
        const val DEFAULT_BASE_URL = "https://api.example"
    }

    /**
     * Closes the HttpClient even when the caller passed it into the constructor, so any other user
     * of that client loses it too.
     */
    fun close() {
        httpClient.close()
    }
}

/**
 * Customize the global Json object to mitigate the following issues:
 * * ignoreUnknownKeys - To ignore new fields that have been added to the API that
 * are not implemented in the Kotlin data class
 * * explicitNulls - To decode missing nullable fields as null
 */
internal val apiJson: Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}

/**
 * For update bodies: their @EncodeDefault fields go out as explicit null, which apiJson would drop,
 * so a cleared value reaches the server.
 */
internal val explicitNullsJson: Json = Json(apiJson) { explicitNulls = true }

/**
 * Registers apiJson for content negotiation, so object bodies are encoded with explicitNulls =
 * false and null fields are left out unless a request pre-encodes with explicitNullsJson.
 */
internal fun createApiHttpClient(): HttpClient = HttpClient {
    install(ContentNegotiation) {
        json(apiJson)
    }
}

/**
 * A missing or blank refresh token in the response falls back to the one passed in. For example,
 * "" with fallback "r1" yields "r1", and null with no fallback yields null.
 */
fun TokenPair.sessionTokens(
    fallbackRefreshToken: String? = null,
): ApiSessionTokens {
    return ApiSessionTokens(
        accessToken = this.token,
        refreshToken = this.refreshToken?.takeIf { it.isNotBlank() } ?: fallbackRefreshToken,
    )
}

/**
 * Copies both tokens as they are, with no fallback, so a null refresh token from Google sign-in is
 * stored as null.
 */
fun GoogleAuthResponse.sessionTokens(): ApiSessionTokens {
    return ApiSessionTokens(
        accessToken = this.token,
        refreshToken = this.refreshToken,
    )
}
