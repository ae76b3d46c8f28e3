/*
 * Storage contract for the signed-in session tokens: read, save and clear, each as a suspending
 * call.
 */
package id.evnovik.mobile.shared.api

/**
 * Where the client keeps the signed-in session, so a 401 can be answered with one refresh.
 * readTokens gives null when nothing is stored.
 */
interface ApiSessionStorage {
    suspend fun readTokens(): ApiSessionTokens?
    suspend fun saveTokens(tokens: ApiSessionTokens)
    suspend fun clearTokens()
}
