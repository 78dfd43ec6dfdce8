/*
 * Answers NFC reader commands as a card-emulation service by passing each one through
 * WlTransaction. While the shared flag is set, the next command first builds a credential from the
 * stored reader communication info, begins a transaction and clears the flag. The command is then
 * handed to transceiveNfc. A COMPLETE result or a deactivated link sets the flag again, so the
 * next exchange starts fresh. Every outcome except OK vibrates and bumps a success or error
 * counter.
 */
package com.lorvirio.alarmmobile.optional

import accountsetup.CredentialsRepositoryProvider
import accountsetup.TroubleshootRepositoryProvider
import app.ble.hexToBytes
import app.credential.CommunicationCounterStore
import app.device.credential.ReaderCommunicationHandler
import app.device.credential.ReaderCredentialStore
import app.util2.HapticFeedback
import bluetooth2.AuthState
import bluetooth2.HostCardService
import bluetooth2.WlCredential
import com.galvavel.leafble.WlTransaction

class WaveLynxNfcService : HostCardService() {

    /**
     * Each helper is built lazily on first use, and each factory passes this service as the
     * context.
     */
    private val credentialsRepository by lazy { createCredentialsRepository() }
    private val counterStorage by lazy { createCounterStorage() }
    private val troubleshootRepository by lazy { createTroubleshootRepository() }
    private val vibrator by lazy { createVibrator() }

    companion object {
        // True while the next command has to begin a new transaction.
        private var isActive = true

        fun setActive(value: Boolean) {
            isActive = value
        }

        private fun enableTransaction() {
            setActive(true)
        }

        private fun disableTransaction() {
            setActive(false)
        }
    }

    override fun handleDeactivated(reason: Int) {
        super.handleDeactivated(reason)
        // Re-arming here means the first command after the reader leaves begins a new transaction
        // instead of continuing the old one.
        enableTransaction()
    }

    override fun handleCommand(commandApdu: ByteArray?): ByteArray? {
        if (isActive) {
            val transaction =
                buildTransaction() ?: run {
                    vibrator.vibrate()
                    counterStorage.incrementNfcErrorCounter()
                    return unknownErrorSw
                }
            WlTransaction.beginTransaction(true, transaction, true, false)
            // Once the flag is cleared, later commands in the same exchange skip the rebuild and
            // go straight to transceiveNfc.
            disableTransaction()
        }
        // A null command is sent on as an empty array.
        val responseApdu = WlTransaction.transceiveNfc(commandApdu ?: byteArrayOf())
        when (responseApdu.first) {
            // OK hands the reader's response bytes back so the exchange continues.
            AuthState.OK -> return responseApdu.second
            AuthState.COMPLETE -> {
                enableTransaction()
                troubleshootRepository.resetReaderCommunication()
                vibrator.vibrate()
                counterStorage.incrementNfcSuccessCounter()
                return successSw
            }
            else -> {
                vibrator.vibrate()
                counterStorage.incrementNfcErrorCounter()
                return unknownErrorSw
            }
        }
    }

    private fun buildTransaction(): WlCredential? {
        // Each hex field is turned into bytes, and the result is null when no info is stored.
        return credentialsRepository.getReaderCommunicationInfo()?.let {
            WlCredential(
                cp = it.cp.hexToBytes(),
                dUId = it.deviceId.hexToBytes(),
                kmd = it.kmd.hexToBytes()
            )
        }
    }

    private fun createCredentialsRepository(): ReaderCredentialStore {
        return CredentialsRepositoryProvider(context = this).repository
    }

    private fun createCounterStorage(): CommunicationCounterStore {
        return CommunicationCounterStore(context = this)
    }

    private fun createTroubleshootRepository(): ReaderCommunicationHandler {
        return TroubleshootRepositoryProvider(context = this).troubleshootRepository
    }

    private fun createVibrator(): HapticFeedback {
        return HapticFeedback(context = this)
    }
}
