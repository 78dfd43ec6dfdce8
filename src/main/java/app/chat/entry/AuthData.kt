package app.chat.entry

/**
 * One row of the `DatabaseAuthorizationToken` table: a session's JWT and refresh token, and the id
 * of the last event read under it. The table holds one row per value of [isAuthenticated].
 */
data class AuthData(
    val jwt: String,
    val refreshToken: String,
    val lastEventId: String = "0",
    val isAuthenticated: Boolean = false,
)
