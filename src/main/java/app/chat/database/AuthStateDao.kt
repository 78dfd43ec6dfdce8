package app.chat.database

import app.chat.entry.AuthData
import messaging.updates.AuthorizationLastEventIdUpdate

/**
 * Subclasses implement both queries. findByAuthentication may return null, so callers must handle
 * a missing record.
 */
internal abstract class AuthStateDao : BaseDao<AuthData>() {
    /**
     * Finds the authorization state record matching the given authentication status.
     *
     * @param isAuthenticated whether to fetch the authenticated or unauthenticated state.
     *
     * @return The [AuthData] object that matches the given authentication status.
     */
    abstract suspend fun findByAuthentication(isAuthenticated: Boolean): AuthData?

    abstract suspend fun applyUpdate(update: AuthorizationLastEventIdUpdate): Int
}
