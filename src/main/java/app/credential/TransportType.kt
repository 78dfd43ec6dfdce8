/*
 * Maps NFC hardware state to a transport code: only unsupported NFC gives BLUETOOTH (2), and
 * disabled or available NFC gives NFC (1).
 */
package app.credential

import hardware.NfcState

enum class TransportType(val value: Int) {
    NFC(1),
    BLUETOOTH(2);

    companion object {
        fun fromStatus(value: NfcState): TransportType = when (value) {
            NfcState.NFC_NOT_SUPPORTED -> BLUETOOTH
            NfcState.NFC_NOT_ENABLED,
            NfcState.NFC_AVAILABLE -> NFC
        }
    }
}
