// Stand-in for the in-app messaging SDK (com.salesforce.android.smi, served by no registry here): the access token of a
// messaging session (a JWT), its refresh token, and the claims read from the JWT's payload.
package com.salesforce.android.smi.network.data.domain.auth

import android.util.Base64
import org.json.JSONObject

data class Auth(
    val rawJwt: String,
    val refreshToken: String,
    val lastEventId: String = "0",
    val isAuthenticated: Boolean = false,
    val claims: Claims,
) {
    /** The JWT claims that the client reads: when it was issued (seconds since the epoch, 0 when absent). */
    data class Claims(val issuedAt: Long)

    companion object {
        /** Reads the claims from the JWT's payload segment (base64url JSON); a token that doesn't parse has none. */
        fun parseJwt(rawJwt: String, refreshToken: String, lastEventId: String = "0", isAuthenticated: Boolean = false): Auth {
            val payload = rawJwt.split('.').getOrNull(1)?.let {
                try {
                    JSONObject(String(Base64.decode(it, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
                } catch (e: IllegalArgumentException) {
                    null
                } catch (e: org.json.JSONException) {
                    null
                }
            }
            val claims = Claims(payload?.optLong("iat") ?: 0L)
            return Auth(rawJwt, refreshToken, lastEventId, isAuthenticated, claims)
        }
    }
}
