package app.device.credential

import credentials.CredentialInfo

interface CredentialStore {
    fun setCredentialInfo(credentialInfo: CredentialInfo)
    /**
     * getCredentialInfo declares a non-null result. hasCredentialInfo reports whether info is
     * present.
     */
    fun hasCredentialInfo(): Boolean
    fun getCredentialInfo(): CredentialInfo
}
