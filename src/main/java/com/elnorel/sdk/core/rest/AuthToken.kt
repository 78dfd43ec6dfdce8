package com.elnorel.sdk.core.rest

/**
 * Tokens handed to the SDK's login from outside (the app's own session). The token type, lifetime
 * and creation time are not given by the callers, so they default to a bearer token created now
 * whose lifetime is unknown (0).
 */
data class AuthToken @JvmOverloads constructor(
        val access_token: String,
        val refresh_token: String,
        val token_type: String = "Bearer",
        val expires_in: Long = 0,
        val created_at: Long = System.currentTimeMillis() / 1000
) {
    /**
     * Throws IllegalArgumentException when either token is blank.
     */
    fun validate() {
        require(access_token.isNotBlank()) { "access token is blank" }
        require(refresh_token.isNotBlank()) { "refresh token is blank" }
    }
}
