/*
 * Reports whether secure NFC is on, using BluetoothState values to satisfy the StatusDetector
 * contract.
 */
package app.devicestatus

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.os.Build
import app.credentials.StatusDetector
import hardware.BluetoothState

internal class SecureNfcState(context: Context) : StatusDetector {
    private val hceSupported: Boolean =
        context.applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)

    private val nfcAdapter: NfcAdapter? =
        NfcAdapter.getDefaultAdapter(context.applicationContext)

    /**
     * Checks run in order: no HCE feature or no adapter gives NOT_SUPPORTED; on API 29 (Q) and up
     * with secure NFC support, the enabled flag picks TURNED_ON or TURNED_OFF; everything else
     * falls through to NOT_SUPPORTED.
     */
    override fun detectStatus(): BluetoothState {
        if (!hceSupported) return BluetoothState.NOT_SUPPORTED
        val adapter = nfcAdapter ?: return BluetoothState.NOT_SUPPORTED
        // The SDK test comes first because isSecureNfcSupported exists only from Q; &&
        // short-circuits, so older devices never call it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && adapter.isSecureNfcSupported) {
            if (adapter.isSecureNfcEnabled) {
                return BluetoothState.TURNED_ON
            }
            return BluetoothState.TURNED_OFF
        }
        return BluetoothState.NOT_SUPPORTED
    }
}
