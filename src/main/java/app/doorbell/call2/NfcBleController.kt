/*
 * Switches between an NFC service component and a BLE foreground service based on a success or
 * failure callback. On success it enables the NFC service component and registers a fixed AID for
 * it through NfcHelper. On failure it starts the BLE service in the foreground and disables the
 * NFC component. Each component change is logged before and after, and is made without killing the
 * app process.
 */
package app.doorbell.call2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import bluetooth2.NfcHelper
import app.callback4.Callback
import app.util4.Logger2
import com.lorvirio.alarmmobile.optional.WaveLynxBleService
import com.lorvirio.alarmmobile.optional.WaveLynxNfcService

class NfcBleController(applicationContext: Context) : Callback {
    private val appContext = applicationContext

    private fun createBleIntent(packageContext: Context) = Intent(packageContext, WaveLynxBleService::class.java)

    /**
     * DONT_KILL_APP keeps the app process running while the component's enabled state changes. The
     * two log lines show the setting before and after the change.
     */
    private fun setNfcServiceEnabled(enable: Boolean) {
        val componentName = ComponentName(appContext, WaveLynxNfcService::class.java)
        val pm = appContext.packageManager
        val state = if (enable) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        Logger2.logVerbose(
            "GalmeNia: NFC Service enabled? " +
                    pm.getComponentEnabledSetting(componentName)
        )
        pm.setComponentEnabledSetting(componentName, state, PackageManager.DONT_KILL_APP)
        Logger2.logVerbose(
            "GalmeNia: NFC Service enabled updated to " +
                    pm.getComponentEnabledSetting(componentName)
        )
    }

    override fun onSuccess() {
        setNfcServiceEnabled(true)
        Logger2.logVerbose(
            "GalmeNia: NFC Service registered? " +
                    NfcHelper.registerAid(appContext, "com.lorvirio.alarmmobile.optional.WaveLynxNfcService",
                        "F222222222")
        )
    }

    override fun onFailure() {
        // startForegroundService requires API 26 or higher. The started service must then call
        // startForeground promptly, or the system stops the app.
        appContext.startForegroundService(createBleIntent(appContext))
        Logger2.logVerbose("GalmeNia: WaveLynxBleService started as foreground service")
        disableNfc()
        Logger2.logVerbose("GalmeNia: WaveLynxNfcService disabled")
    }

    /**
     * Can also be called on its own to turn the NFC component off without starting the BLE
     * service.
     */
    fun disableNfc() = setNfcServiceEnabled(false)
}
