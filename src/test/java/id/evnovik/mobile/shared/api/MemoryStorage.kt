/*
 * Keeps the session tokens in a public field, so tests can seed them before a call and read what
 * the client saved or cleared.
 */
package id.evnovik.mobile.shared.api

/** The tests' session storage: the tokens in memory. */
class MemoryStorage(var tokens: ApiSessionTokens? = null) : ApiSessionStorage {
    override suspend fun readTokens() = tokens
    override suspend fun saveTokens(tokens: ApiSessionTokens) { this.tokens = tokens }
    override suspend fun clearTokens() { tokens = null }
}
