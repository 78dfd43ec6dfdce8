/*
 * Contract for adding and removing Bluetooth on/off listeners, each call taking a Context.
 */
package app.bluetooth

import android.content.Context

interface BluetoothListenerRegistry {
    fun addListener(listener: BluetoothStateListener, context: Context)
    fun removeListener(listener: BluetoothStateListener, context: Context)
}
