/*
 * Broadcast receiver that turns adapter state-change broadcasts into onBluetoothOff or
 * onBluetoothOn calls on the listener it was built with. createIntentFilter supplies the filter
 * matching the one action it handles.
 */
package app.bluetooth

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

internal class BluetoothStateReceiver(private val listener: BluetoothStateListener) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
            // Only the final OFF and ON states are forwarded. Transitional states, other values
            // and a null extras bundle fall through without a call.
            when (intent.extras?.getInt(BluetoothAdapter.EXTRA_STATE)) {
                BluetoothAdapter.STATE_OFF -> onStateOff()
                BluetoothAdapter.STATE_ON -> onStateOn()
            }
        }
    }

    fun createIntentFilter(): IntentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

    private fun onStateOff() {
        listener.onBluetoothOff()
    }

    private fun onStateOn() {
        listener.onBluetoothOn()
    }
}
