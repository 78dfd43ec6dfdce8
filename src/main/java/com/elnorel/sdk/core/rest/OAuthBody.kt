/*
 * Request body for a password-grant token request; @JvmOverloads lets Java callers omit
 * grant_type.
 */
package com.elnorel.sdk.core.rest

data class OAuthBody @JvmOverloads constructor(
        val username: String,
        val password: String,
        private val isTestServer: Boolean,
        val client_id: String,
        val client_secret: String,
        val grant_type: String = "password"
)
