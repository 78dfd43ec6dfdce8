/*
 * Token response from the OAuth endpoints, which can be turned into an AuthTokens object.
 */
package com.elnorel.sdk.core.rest

import auth.logging.AuthTokensImpl
import sdk.AuthTokens

data class OAuthResult(
        val access_token: String,
        val token_type: String,
        val expires_in: Long,
        val refresh_token: String,
        val created_at: Long
) {
    /**
     * Keeps only the access and refresh tokens, so token_type, expires_in and created_at are
     * dropped.
     */
    fun convertToAuthTokens(): AuthTokens {
        return AuthTokensImpl(
                access_token,
                refresh_token
        )
    }
}
