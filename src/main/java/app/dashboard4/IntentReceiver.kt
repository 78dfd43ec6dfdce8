/*
 * Declares callbacks for handing over a new Intent or an updated one.
 */
package app.dashboard4

import android.content.Intent

interface IntentReceiver {
    fun onNewIntent(intent: Intent)
    fun onIntentUpdated(intent: Intent)
}
