package com.elnorel.sdk.core.rest

import app.auth2.AuthManager

/**
 * client_id and client_secret default to the values held by AuthManager.
 */
class OAuthRefreshBody(
        val refresh_token: String,
        private val isTestServer: Boolean,
        val grant_type: String = "refresh_token",
        val client_id: String? = run { AuthManager.loadCredentials(); AuthManager.clientId },
        val client_secret: String? = run { AuthManager.loadCredentials(); AuthManager.clientSecret }
) {
    init {
        AuthManager.loadCredentials()
    }
}
