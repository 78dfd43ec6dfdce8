/*
 * Wraps the platform builder and produces the settings once from the given mode and callback type.
 */
package app.camera.ble

import android.bluetooth.le.ScanSettings

class ScanSettingsImpl(scanMode: Int, callbackType: Int) {
    val settings = ScanSettings.Builder()
        .setScanMode(scanMode)
        .setCallbackType(callbackType)
        .build()
}
