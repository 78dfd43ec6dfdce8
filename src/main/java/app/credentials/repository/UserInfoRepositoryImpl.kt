/*
 * Holds two pieces of reader credential state in separate stores: reader communication info
 * (CredentialsStatus) goes to the DeviceSessionStore, and user profile info (CredentialUserInfo)
 * goes to the UserProfileStore. Each getter and setter passes straight through to its own store,
 * so the two values are written and read independently.
 */
package app.credentials.repository

import app.device.credential.ReaderCredentialStore
import credentialstore.DeviceSessionStore
import credentialstore.UserProfileStore
import credentials.CredentialUserInfo
import credentials.CredentialsStatus

class UserInfoRepositoryImpl(
    private val userInfoDataSource: UserProfileStore,
    private val readerInfoDataSource: DeviceSessionStore
) : ReaderCredentialStore {

    override fun setReaderCommunicationInfo(readerCommunicationInfo: CredentialsStatus) {
        readerInfoDataSource.write(readerCommunicationInfo)
    }

    override fun getReaderCommunicationInfo(): CredentialsStatus? {
        return readerInfoDataSource.read()
    }

    override fun getCredentialUserInfo(): CredentialUserInfo? {
        return userInfoDataSource.read()
    }

    override fun setCredentialUserInfo(credentialUserInfo: CredentialUserInfo) {
        userInfoDataSource.write(credentialUserInfo)
    }
}
