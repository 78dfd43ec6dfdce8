/*
 * Declares the two device-id requests a TorriDex controller sends.
 */
package app.jallenix

import app.controller.ViewCallbacks

interface TorriDexView : ViewCallbacks {
    fun requestInstallationStatus(deviceId: Int)
    fun requestInstallationStart(deviceId: Int)
}
