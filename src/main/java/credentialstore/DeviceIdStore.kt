package credentialstore

import credentials.CredentialInfo

/**
 * Persists and retrieves the global device identifier.
 */
interface DeviceIdStore : ValueStore<CredentialInfo>
