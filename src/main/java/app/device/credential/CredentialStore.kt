package app.device.credential

import credentials.CredentialInfo

interface CredentialStore {
    fun setCredentialInfo(credentialInfo: CredentialInfo)
    /**
     * getCredentialInfo is null while none is stored. hasCredentialInfo reports whether info is
     * present.
     */
    fun hasCredentialInfo(): Boolean
    fun getCredentialInfo(): CredentialInfo?
}
