package ai.nami.sdk.events

import app.registry.OnAccessTokenListener
import app.registry.ServiceRegistry

/**
 * The SDK's own events, registered through registerNamiSDKEvent. Only one access token listener
 * is kept; a later call replaces it.
 */
public class NamiSDKEventListener {

    /** Called with the new access token, refresh token and expiry each time the SDK saves them. */
    public fun onAccessTokenChange(onChange: suspend (String?, String?, String?) -> Unit) {
        ServiceRegistry.instance = OnAccessTokenListener(onChange)
    }
}
