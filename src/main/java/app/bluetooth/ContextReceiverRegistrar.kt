/*
 * Registers and unregisters receivers on the given Context through the platform APIs, logging each
 * call.
 */
package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.logging.Logger2

internal class ContextReceiverRegistrar : ReceiverRegistrar {
    override fun register(context: Context, receiver: BroadcastReceiver, intentFilter: IntentFilter) {
        Logger2.debug("Registering the receiver $receiver")
        // RECEIVER_NOT_EXPORTED blocks broadcasts sent by other apps, while system broadcasts such
        // as adapter state changes still arrive.
        ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun unregister(context: Context, receiver: BroadcastReceiver) {
        Logger2.debug("Unregistering the receiver $receiver")
        // The platform throws IllegalArgumentException if receiver is not registered on this
        // context.
        context.unregisterReceiver(receiver)
    }
}
