/*
 * Receiver registration seam; BluetoothMonitor calls register for its first listener and
 * unregister after its last one is removed.
 */
package app.bluetooth

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

/**
 * Wraps platform broadcast-receiver registration.
 */
internal interface ReceiverRegistrar {
    fun register(context: Context, receiver: BroadcastReceiver, intentFilter: IntentFilter)
    fun unregister(context: Context, receiver: BroadcastReceiver)
}
