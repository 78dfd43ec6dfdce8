/*
 * Mutable collector for scan settings. It defaults to balanced mode with all-match callbacks, and
 * only the callback type can be changed before build.
 */
package app.camera.ble

import android.bluetooth.le.ScanSettings

class ScanSettingsBuilder {

    private var scanMode: Int = ScanSettings.SCAN_MODE_BALANCED
    private var callbackType: Int = ScanSettings.CALLBACK_TYPE_ALL_MATCHES

    fun setCallbackType(callbackType: Int) {
        this.callbackType = callbackType
    }

    fun build(): ScanSettings {
        return ScanSettingsImpl(scanMode = scanMode, callbackType = callbackType).settings
    }
}
