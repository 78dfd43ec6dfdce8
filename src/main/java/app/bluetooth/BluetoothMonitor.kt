/*
 * Singleton that passes Bluetooth on/off broadcasts on to a list of listeners. Its one
 * BluetoothStateReceiver calls back into onBluetoothOff and onBluetoothOn here, which forward to
 * every listener. The receiver is registered when a listener is added and unregistered once the
 * list is empty after a removal. The registered flag makes repeated registrations and
 * unregistrations no-ops.
 */
package app.bluetooth

import android.content.Context
import app.logging.Logger2

internal object BluetoothMonitor : BluetoothStateListener, BluetoothListenerRegistry {

    /**
     * Duplicates are turned away by addListener, so each listener appears at most once.
     */
    private val listeners = mutableListOf<BluetoothStateListener>()

    private val receiver: BluetoothStateReceiver = BluetoothStateReceiver(this)

    /**
     * Set before registering and cleared before unregistering, so extra adds or removes never
     * register or unregister receiver twice.
     */
    private var registered: Boolean = false

    private val receiverRegistrar: ReceiverRegistrar = ContextReceiverRegistrar()

    override fun addListener(listener: BluetoothStateListener, context: Context) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
            registerReceiver(context)
        } else {
            Logger2.debug("Listener is already registered, not adding to the list of listeners")
        }
    }

    override fun onBluetoothOff() {
        notifyBluetoothOff(listeners)
    }

    override fun onBluetoothOn() {
        notifyBluetoothOn(listeners)
    }

    override fun removeListener(listener: BluetoothStateListener, context: Context) {
        listeners.remove(listener)

        unregisterIfUnused(context)
    }

    private fun notifyBluetoothOff(listeners: List<BluetoothStateListener>) {
        // Iterates a copy so a listener that adds or removes listeners during its callback does
        // not disturb the loop.
        listeners.toList().forEach { it.onBluetoothOff() }
    }

    private fun notifyBluetoothOn(listeners: List<BluetoothStateListener>) {
        listeners.toList().forEach { it.onBluetoothOn() }
    }

    private fun registerReceiver(context: Context) {
        if (registered) {
            Logger2.debug("Bluetooth Broadcast receiver is already registered, dropping...")
            return
        }
        registered = true
        receiverRegistrar.register(context, receiver, receiver.createIntentFilter())
    }

    private fun unregisterIfUnused(context: Context) {
        // The receiver stays while any listener remains. Removing an unknown listener from an
        // empty list still reaches unregisterReceiver, where the flag check stops it.
        if (listeners.isNotEmpty()) return
        unregisterReceiver(context)
    }

    private fun unregisterReceiver(context: Context) {
        if (!registered) {
            Logger2.debug("Bluetooth Broadcast receiver is already unregistered, dropping...")
            return
        }
        registered = false
        receiverRegistrar.unregister(context, receiver)
    }
}
