/*
 * Specializes ValueStore to CredentialsStatus values; DeviceSessionPreferences implements it.
 */
package credentialstore

import credentials.CredentialsStatus

interface DeviceSessionStore : ValueStore<CredentialsStatus>
