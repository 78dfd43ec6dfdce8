package app.device.credential

import credentials.CredentialsStatus
import java.security.NoSuchAlgorithmException

/**
 * Prepares the information needed for reader communication.
 */
interface ReaderCommunicationHandler {
    /**
     * Prepare the Reader Communication info from the provided [CredentialsStatus].
     */
    @Throws(NoSuchAlgorithmException::class)
    fun prepareReaderCommunication(readerCommunicationInfo: CredentialsStatus)
    /**
     * Counterpart of prepareReaderCommunication, which throws NoSuchAlgorithmException when a
     * required cryptographic algorithm is unavailable.
     */
    fun  resetReaderCommunication()
    /**
     * Get the Communication Token.
     */
    fun getCommunicationToken(): String
}
