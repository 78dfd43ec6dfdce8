/*
 * Forwards one broadcast action to a DismissCallListener, and registering it with
 * createIntentFilter's filter limits delivery to that action.
 */
package incomingcall2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class DismissCallReceiver(private val listener: DismissCallListener) : BroadcastReceiver() {

    fun createIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(
                "com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET"
            )
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The action is checked again because onReceive can get any intent, even null, and
        // anything else is ignored.
        if (intent?.action == "com.lorvirio.alarmmobile.action.DISMISS_INCOMING_CALL_ACTION_SHEET") {
            listener.onDismissRequested()
        }
    }
}
