/*
 * Records a short tag derived from the reader's kmd and cp values and builds a communication token
 * from it. prepareReaderCommunication writes the tag to the SyncStateStore, and
 * resetReaderCommunication sets the store's OK flag. getCommunicationToken joins the current
 * application mode, that flag and the stored tag.
 */
package app.credentials.repository

import app.credentials.CredentialsStateManager
import app.device.credential.ReaderCommunicationHandler
import app.util2.md5Hash
import credentials.CredentialsStatus
import credentialstore.SyncStateStore
import hardware.ApplicationStatus
import java.security.NoSuchAlgorithmException

class ReaderStatusRepositoryImpl(
    private val dataSource: SyncStateStore,
    private val stateManager: CredentialsStateManager
) : ReaderCommunicationHandler {

    @Throws(NoSuchAlgorithmException::class)
    override fun prepareReaderCommunication(readerCommunicationInfo: CredentialsStatus) {
        // Only a short tag is stored, never the raw ids: the last 4 characters of the kmd's and the
        // cp's MD5 hashes, joined by a dash.
        val userBits: String =
            readerCommunicationInfo.kmd.md5Hash().takeLast(4) +
                    "-" +
                    readerCommunicationInfo.cp.md5Hash().takeLast(4)
        dataSource.write(userBits)
    }

    override fun resetReaderCommunication() {
        dataSource.isCommunicatedOk = true
    }

    /**
     * The token has the form MODE-FLAG-TAG in upper case. For example, with NFC active, the OK
     * flag set and a stored tag of ab12-cd34, the result is NFC-1-AB12-CD34.
     */
    override fun getCommunicationToken(): String {
        val username = dataSource.read()
        val appRunning = stateManager.computeState()
        // Any status other than the two active modes maps to UNK.
        val appRunningString = when (appRunning) {
            ApplicationStatus.APPLICATION_ACTIVE_USING_NFC -> NFC
            ApplicationStatus.APPLICATION_ACTIVE_USING_BT -> BT
            else -> UNK
        }
        val statusText = if (dataSource.isCommunicatedOk) "1" else "0"
        return "$appRunningString-$statusText-$username".uppercase()
    }

    companion object {
        private const val NFC = "NFC"
        private const val BT = "BT"
        private const val UNK = "UNK"
    }
}
