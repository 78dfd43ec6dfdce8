/*
 * Broadcast receiver that turns NFC adapter, Bluetooth adapter and location mode changes into a
 * single onStateChanged callback, without saying which one changed. Register it with the filter
 * from getIntentFilter.
 */
package app.devicestatus

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter

internal class StateChangeReceiver(
    private val listener: StateListener? = null
) : BroadcastReceiver() {
    fun getIntentFilter(): IntentFilter = IntentFilter().apply {
        addAction(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)
        addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        addAction("android.location.MODE_CHANGED")
    }

    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // The action test repeats the filter, so a null intent or any other action is ignored;
            // with no listener, nothing happens.
            if (action == BluetoothAdapter.ACTION_STATE_CHANGED ||
                action == "android.location.MODE_CHANGED" ||
                action == NfcAdapter.ACTION_ADAPTER_STATE_CHANGED
            ) {
                listener?.onStateChanged()
            }
        }
    }
}
