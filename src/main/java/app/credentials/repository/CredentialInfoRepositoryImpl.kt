/*
 * Keeps credential info in the injected DeviceIdStore, passing writes and reads straight through.
 */
package app.credentials.repository

import app.device.credential.CredentialStore
import app.galmenia.settings.NfcPreferenceSetting
import credentials.CredentialInfo
import credentialstore.DeviceIdStore

class CredentialInfoRepositoryImpl(
    private val credentialDataSource: DeviceIdStore
) : CredentialStore {
    override fun setCredentialInfo(credentialInfo: CredentialInfo) {
        credentialDataSource.write(credentialInfo)
    }

    override fun getCredentialInfo(): CredentialInfo? {
        return credentialDataSource.read()
    }

    /**
     * This does not look in the store; the answer comes only from the NFC preference setting.
     */
    override fun hasCredentialInfo(): Boolean {
        return NfcPreferenceSetting.isEnabled()
    }
}
