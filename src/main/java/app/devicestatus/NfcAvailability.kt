/*
 * Maps the device's NFC support and adapter state to an NfcState for the credentials logic.
 */
package app.devicestatus

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import app.credentials.NfcStateDetector
import hardware.NfcState

internal class NfcAvailability(context: Context) : NfcStateDetector {
    /**
     * Support is judged by the host card emulation feature, so a device with NFC but no HCE
     * reports NFC_NOT_SUPPORTED.
     */
    private val nfcSupported: Boolean =
        context.applicationContext.packageManager
            .hasSystemFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION)

    private val nfcAdapter: NfcAdapter? =
        NfcAdapter.getDefaultAdapter(context.applicationContext)

    /**
     * Support and adapter are read once at construction, but isEnabled is rechecked on every call,
     * so NFC being switched on shows up without a new instance.
     */
    override fun detectNfcState(): NfcState = when {
        !nfcSupported -> NfcState.NFC_NOT_SUPPORTED
        nfcAdapter == null -> NfcState.NFC_NOT_SUPPORTED
        nfcAdapter.isEnabled -> NfcState.NFC_AVAILABLE
        else -> NfcState.NFC_NOT_ENABLED
    }
}
