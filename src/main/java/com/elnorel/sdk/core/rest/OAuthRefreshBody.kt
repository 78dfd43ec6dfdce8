package com.elnorel.sdk.core.rest

import app.auth2.AuthManager

/**
 * client_id and client_secret default to the values held by AuthManager.instance.
 */
class OAuthRefreshBody(
        val refresh_token: String,
        private val isTestServer: Boolean,
        val grant_type: String = "refresh_token",
        val client_id: String = AuthManager.instance.clientId,
        val client_secret: String = AuthManager.instance.clientSecret
) {
    init {
        AuthManager.instance.loadCredentials()
    }
}
