/*
 * Abstraction through which callers launch an IntentSenderRequest.
 */
package dashboard5

import androidx.activity.result.IntentSenderRequest

interface IntentSenderLauncher {
    fun launchIntentSender(request: IntentSenderRequest)
}
