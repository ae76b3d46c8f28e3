package stubs.backend

import id.evnovik.mobile.shared.api.BlacklistRequest
import id.evnovik.mobile.shared.api.DeviceTokenRemoveRequest
import id.evnovik.mobile.shared.api.DeviceTokenRequest
import id.evnovik.mobile.shared.api.GoogleIdTokenRequest
import id.evnovik.mobile.shared.api.LogoutRequest
import id.evnovik.mobile.shared.api.MessageResponse
import id.evnovik.mobile.shared.api.OtpRequest
import id.evnovik.mobile.shared.api.OtpVerificationRequest
import id.evnovik.mobile.shared.api.RefreshTokenRequest
import id.evnovik.mobile.shared.api.UserProfileResponse
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.server.application.ApplicationCall
import io.ktor.server.request.receive
import io.ktor.server.request.receiveParameters
import io.ktor.server.response.respond
import io.ktor.server.response.respondRedirect
import io.ktor.server.routing.Route
import io.ktor.server.routing.delete
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The "email:password" of a Basic Authorization header. */
private fun ApplicationCall.basicCredentials(): Pair<String, String>? {
    val encoded = request.headers[HttpHeaders.Authorization]?.takeIf { it.startsWith("Basic ") } ?: return null
    val decoded = runCatching { String(Base64.getDecoder().decode(encoded.removePrefix("Basic ").trim())) }.getOrNull()
    return decoded?.takeIf { ':' in it }?.let { it.substringBefore(':') to it.substringAfter(':') }
}

/**
 * Reads the Google sign-in stand-in's ID token: an unsigned JWT
 * `base64url(header).base64url(payload).sig` whose payload has sub, email and name (and
 * optionally exp, in epoch seconds). The signature is not checked.
 */
internal fun parseGoogleIdToken(token: String): BackendStore.GoogleIdentity? = runCatching {
    val parts = token.split('.')
    require(parts.size == 3)
    val payload = backendJson.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
    // Only exp is checked, and a payload without exp is accepted with no expiry. Google ID tokens
    // always carry exp, and a verifier also checks that iss is Google and that aud is the app's
    // client ID.
    payload["exp"]?.jsonPrimitive?.longOrNull?.let { require(it * 1000 > System.currentTimeMillis()) }
    val email = payload.getValue("email").jsonPrimitive.content
    BackendStore.GoogleIdentity(
        payload.getValue("sub").jsonPrimitive.content,
        email,
        payload["name"]?.jsonPrimitive?.content ?: email,
    )
}.getOrNull()

private val otpKey = { email: String, context: String -> email.lowercase() + "|" + context }

internal fun Route.authRoutes(server: BackendServer) {
    val store = server.store

    post("/api/auth/login") {
        val (email, password) = call.basicCredentials() ?: fail(HttpStatusCode.Unauthorized, "Missing credentials.")
        val tokens = store.locked {
            users.values.firstOrNull { it.email.equals(email, true) && it.password == password }?.let { issueTokens(it.id) }
        }
        call.respond(tokens ?: fail(HttpStatusCode.Unauthorized, "Invalid credentials."))
    }

    // The issued code can be read at GET /staff/otp.
    post("/api/auth/otp/request") {
        val request = call.receive<OtpRequest>()
        store.locked { otps[otpKey(request.email, request.context)] = (100000..999999).random().toString() }
        call.respond(MessageResponse("A verification code has been sent."))
    }

    post("/api/auth/otp/verify") {
        val request = call.receive<OtpVerificationRequest>()
        store.locked {
            val key = otpKey(request.email, request.context)
            if (otps[key] != request.code) fail(HttpStatusCode.UnprocessableEntity, "The code is invalid or expired.")
            otps.remove(key)
            users.values.firstOrNull { it.email.equals(request.email, true) }?.verified = true
        }
        call.respond(MessageResponse("The code has been verified."))
    }

    post("/api/auth/google/id-token") {
        val identity = parseGoogleIdToken(call.receive<GoogleIdTokenRequest>().idToken)
            ?: fail(HttpStatusCode.Unauthorized, "Invalid Google ID token.")
        call.respond(store.locked { googleSignIn(identity) })
    }

    // Stands for the consent screen: signs in the Google identity given by the query (email,
    // name, sub; a fixed test identity by default) and redirects to the callback with a one-time
    // code and the state.
    get("/auth/google") {
        val email = call.query("email") ?: "google.rider@example.test"
        val identity = BackendStore.GoogleIdentity(call.query("sub") ?: "google-$email", email, call.query("name") ?: "Google Rider")
        // Without a state query a fresh one is made up, while Google sends back a state only when
        // the request carried one.
        val state = call.query("state") ?: newToken("st")
        val code = newToken("gc")
        store.locked { googleCodes[code] = BackendStore.GoogleCode(identity, state) }
        // Always redirects to this server's own callback and ignores any client_id or redirect_uri
        // in the query, while Google's authorization endpoint requires both and sends the code to
        // that redirect_uri.
        call.respondRedirect(
            URLBuilder("${store.baseUrl}/auth/google/callback").apply {
                parameters.append("code", code)
                parameters.append("state", state)
            }.buildString(),
        )
    }

    get("/auth/google/callback") {
        val code = call.query("code") ?: fail(HttpStatusCode.UnprocessableEntity, "The code is required.")
        val state = call.query("state")
        call.respond(
            store.locked {
                val issued = googleCodes.remove(code)?.takeIf { state == null || state == it.state }
                    ?: fail(HttpStatusCode.Unauthorized, "Invalid or spent code.")
                googleSignIn(issued.identity)
            },
        )
    }

    // Rotates: the refresh token is spent and a new pair is issued.
    post("/api/auth/token/refresh") {
        val request = call.receive<RefreshTokenRequest>()
        val tokens = store.locked { refreshTokens.remove(request.refreshToken)?.takeIf { it in users }?.let { issueTokens(it) } }
        call.respond(tokens ?: fail(HttpStatusCode.Unauthorized, "Invalid refresh token."))
    }

    // Revokes the refresh token (and the bearer token, if sent) and unregisters the device token.
    post("/api/auth/logout") {
        val request = call.receive<LogoutRequest>()
        val bearer = call.bearer()
        store.locked {
            val owner = refreshTokens.remove(request.refreshToken) ?: userFor(bearer)
            bearer?.let { accessTokens.remove(it) }
            if (owner != null && devices[request.token]?.first == owner) devices.remove(request.token)
        }
        call.respond(MessageResponse("Logged out."))
    }

    get("/api/auth/me") {
        val userId = call.userId(store)
        call.respond(UserProfileResponse(store.locked { profile(users.getValue(userId)) }))
    }

    post("/api/auth/blacklist") {
        call.userId(store)
        val request = call.receive<BlacklistRequest>()
        store.locked {
            blacklist += request.sub
            refreshTokens.remove(request.sub)
        }
        call.respond(MessageResponse("Token blacklisted."))
    }

    post("/api/devices") {
        val userId = call.userId(store)
        val request = call.receive<DeviceTokenRequest>()
        if (request.token.isBlank()) fail(HttpStatusCode.UnprocessableEntity, "The token is required.")
        store.locked { devices[request.token] = userId to request.platform }
        call.respond(MessageResponse("Device registered."))
    }

    delete("/api/devices") {
        val userId = call.userId(store)
        val request = call.receive<DeviceTokenRemoveRequest>()
        store.locked { if (devices[request.token]?.first == userId) devices.remove(request.token) }
        call.respond(MessageResponse("Device unregistered."))
    }

    // Pusher-style authorization of the user's own private channel.
    post("/broadcasting/auth") {
        val userId = call.userId(store)
        val form = call.receiveParameters()
        val socketId = form["socket_id"]
        val channel = form["channel_name"]
        if (socketId.isNullOrBlank() || channel != "private-App.Models.User.$userId") {
            fail(HttpStatusCode.Forbidden, "This channel is not yours.")
        }
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(server.appSecret.toByteArray(), "HmacSHA256"))
        val signature = mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
        call.respond(mapOf("auth" to "${server.appKey}:$signature"))
    }
}
