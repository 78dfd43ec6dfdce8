package britelio

/**
 * Where the Thread network credentials are kept; [CredentialStore] keeps them in a preferences data store.
 */
interface ThreadCredentialSource
