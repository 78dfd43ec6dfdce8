/*
 * Converts between the stored AuthData record and the domain Auth in both directions, carrying the
 * JWT, refresh token, last event id and authentication flag across; the read direction builds Auth
 * through Auth.parseJwt.
 */
package mapper

import com.salesforce.android.smi.network.data.domain.auth.Auth
import app.chat.entry.AuthData

internal object AuthMapper {

    fun toAuth(input: AuthData): Auth {
        return Auth.parseJwt(
            rawJwt = input.jwt,
            refreshToken = input.refreshToken,
            lastEventId = input.lastEventId,
            isAuthenticated = input.isAuthenticated
        )
    }

    fun fromAuth(input: Auth): AuthData {
        return AuthData(
            jwt = input.rawJwt,
            refreshToken = input.refreshToken,
            lastEventId = input.lastEventId,
            isAuthenticated = input.isAuthenticated
        )
    }
}
