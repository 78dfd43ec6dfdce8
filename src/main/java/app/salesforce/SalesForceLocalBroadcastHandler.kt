/*
 * Bridges local broadcasts with the action ACTION_SALES_FORCE_PUSH_NOTIFICATION to one
 * PushListener at a time. register stores the listener and registers one shared receiver, and that
 * receiver forwards each broadcast to whichever listener is current.
 */
package app.salesforce

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.localbroadcastmanager.content.LocalBroadcastManager

class SalesForceLocalBroadcastHandler(
    context: Context
) : SalesForceHandler {
    /**
     * The listener that will be notified of sales force push notifications.
     */
    private var listener: PushListener? = null

    private val localBroadcastManager: LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            listener?.onPushReceived()
        }
    }

    override fun register(listener: PushListener) {
        this.listener = listener
        val filter = IntentFilter("ACTION_SALES_FORCE_PUSH_NOTIFICATION")
        localBroadcastManager.registerReceiver(broadcastReceiver, filter)
    }

    override fun unregister(listener: PushListener) {
        // Only the stored listener can unregister; a call with any other listener leaves the
        // receiver registered.
        if (this.listener == listener) {
            this.listener = null
            localBroadcastManager.unregisterReceiver(broadcastReceiver)
        }
    }
}
