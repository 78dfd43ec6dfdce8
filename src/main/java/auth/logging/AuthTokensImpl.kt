/*
 * Data holder implementing AuthTokens, where either the access token or the refresh token may be
 * null.
 */
package auth.logging

import sdk.AuthTokens

data class AuthTokensImpl(
    override val accessToken: String?,
    override val refreshToken: String?
) : AuthTokens
