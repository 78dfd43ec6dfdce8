/*
 * Single-method contract for reporting the current NfcState, usable as a lambda.
 */
package app.credentials

import hardware.NfcState

fun interface NfcStateDetector {
    fun detectNfcState(): NfcState
}
