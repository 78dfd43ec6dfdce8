/*
 * Reacts to push responses and to the app closing by disconnecting an optional intercom client.
 * The first failed push response also updates push settings, guarded by a one-shot flag that
 * nothing in this class resets.
 */
package intercom

import app.intercom4.IntercomRequestService
import app.model3.WebViewAction
import app.util2.PushNotificationSettings

 class IntercomPromptHandler constructor(
     private val pushNotificationManager: PushNotificationSettings,
 ) {

   // Set after the first failed response so that it is handled only once.
   private var intercomOpened: Boolean = false

    /**
     * Successful responses are ignored; with a null client the flag is still set and push settings
     * still change.
     */
    fun onPushResponse(responseSuccess: Boolean, intercomClient: IntercomRequestService?) {
        if (!intercomOpened && !responseSuccess) {
            intercomOpened = true
            pushNotificationManager.setPushEnabled(true, false, null, null, null)
            intercomClient?.disconnect()
        }
    }

    /**
     * Only WebViewAction.CLOSE disconnects; null or other actions do nothing and leave the flag
     * untouched.
     */
    fun onAppClosed(appCode: WebViewAction?, intercomClient: IntercomRequestService?) {
        if (appCode == WebViewAction.CLOSE) {
            intercomClient?.disconnect()
        }
    }
}
