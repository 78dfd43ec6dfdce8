/*
 * Lists the NFC states: unsupported, disabled or ready to use.
 */
package hardware

enum class NfcState {
    NFC_NOT_SUPPORTED,
    NFC_NOT_ENABLED,
    NFC_AVAILABLE
}
