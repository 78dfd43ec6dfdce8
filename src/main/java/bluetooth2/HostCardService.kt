/*
 * Base NFC host card emulation service that forwards each incoming command APDU to an overridable
 * handler and each deactivation to another hook. By default it answers every command with an empty
 * array and ignores deactivation, and it exposes two APDU status words for subclasses or callers.
 */
package bluetooth2

import android.nfc.cardemulation.HostApduService
import android.os.Bundle

open class HostCardService : HostApduService() {

    companion object {
        // APDU status words
        private val UNKNOWN_ERROR_SW = byteArrayOf(0x6F, 0x00)
        private val SUCCESS_SW = byteArrayOf(0x90.toByte(), 0x00)

        val unknownErrorSw: ByteArray
            get() = UNKNOWN_ERROR_SW

        val successSw: ByteArray
            get() = SUCCESS_SW
    }

    override fun processCommandApdu(commandApdu: ByteArray?, extras: Bundle?): ByteArray? {
        return handleCommand(commandApdu)
    }

    open fun handleCommand(command: ByteArray?): ByteArray? {
        return byteArrayOf()
    }

    override fun onDeactivated(reason: Int) {
        handleDeactivated(reason)
    }

    open fun handleDeactivated(reason: Int) {}
}
