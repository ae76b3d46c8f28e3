/*
 * Pairs a required access token with a refresh token that may be null.
 */
package id.evnovik.mobile.shared.api

data class ApiSessionTokens(
    val accessToken: String,
    val refreshToken: String?
)
