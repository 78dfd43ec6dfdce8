/*
 * Turns a commissioning intent into a MatterMultiAdminDevice and lets the device be taken only
 * once by clearing the intent's action. parseDevice does the check and extraction, hasDevice asks
 * it without side effects, and consumeDevice parses and then disables the intent.
 */
package app.ui.errors

import android.content.Intent
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterMultiAdminDevice
import com.google.android.gms.home.matter.commissioning.SharedDeviceData
import app.util4.Logger2 as Logger

/**
 * Extracts device information from an incoming intent to commission a matter device
 */
class MatterDeviceIntentReader {
    private fun parseDevice(intent: Intent?): MatterMultiAdminDevice? {
        // A null intent or any other action yields null, so SharedDeviceData is never asked to
        // read it.
        val validIntent = intent?.takeIf { it.action == "com.google.android.gms.home.matter.ACTION_COMMISSION_DEVICE" }
        return validIntent?.let {
            try {
                val sharedDeviceData = SharedDeviceData.fromIntent(validIntent)
                return MatterMultiAdminDevice(
                    name = sharedDeviceData.deviceName,
                    manualPairingCode = sharedDeviceData.manualPairingCode,
                    commissioningWindowExpirationTimeMillis = sharedDeviceData.commissioningWindowExpirationMillis
                )
            } catch (ex: SharedDeviceData.InvalidSharedDeviceDataException) {
                // Invalid extras are logged and treated as "no device" instead of letting the
                // exception escape.
                Logger.logDebugThrowable(ex, "Failed to extract SharedDeviceData from intent $intent")
                null
            }
        }
    }

    // Results are 'consumed' once the intent extras have been parsed, after that
    // null is returned
    fun consumeDevice(intent: Intent?): MatterMultiAdminDevice? {
        val device = parseDevice(intent)
        // The action is cleared even when parsing failed, so every later parse of this intent
        // fails the action check and hasDevice returns false.
        intent?.action = null
        return device
    }

    fun hasDevice(intent: Intent?): Boolean = parseDevice(intent) != null
}
