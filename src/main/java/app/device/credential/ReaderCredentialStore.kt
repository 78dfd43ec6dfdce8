package app.device.credential

import credentials.CredentialUserInfo
import credentials.CredentialsStatus

/**
 * Use this interface to store and get the Reader Communication Info and the
 * Credential User Info.
 */
interface ReaderCredentialStore {
    /**
     * Reader communication info is kept as a CredentialsStatus, the same type
     * prepareReaderCommunication takes.
     */
    fun setReaderCommunicationInfo(readerCommunicationInfo: CredentialsStatus)
    fun getReaderCommunicationInfo(): CredentialsStatus?
    fun getCredentialUserInfo(): CredentialUserInfo?
    fun setCredentialUserInfo(credentialUserInfo: CredentialUserInfo)
}
