/*
 * Internal client contract: log in with an auth token and callback, apply configuration, log out,
 * and expose listener state.
 */
package sdk

import app.auth2.Callback
import app.auth2.ClientConfig
import app.auth2.Listeners
import com.elnorel.sdk.core.rest.AuthToken

internal interface ButterflyClient {

    fun login(authToken: AuthToken, callBack: Callback)

    fun configure(configSettings: ClientConfig)

    fun logout()

    val state: Listeners
}
