/*
 * Holds an access token, its refresh token and the expiry, all kept as strings.
 */
package app.variables

data class CustomerAccessToken(
    val accessToken: String,
    val refreshToken: String,
    val expiresAt: String,
)
