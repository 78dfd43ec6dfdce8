package credentialstore

import credentials.CredentialUserInfo

/**
 * Persisted store for the user's profile data.
 */
interface UserProfileStore : ValueStore<CredentialUserInfo>
