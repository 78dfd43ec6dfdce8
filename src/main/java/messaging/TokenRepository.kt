package messaging

import app.conversation.store.DeviceRegistrationStore

/**
 * The implementation of this interface should handle where the token is stored.
 */
public interface TokenRepository {
    /**
     * Fetches the stored device token while it is not registered yet (or its capabilities version
     * is out of date); null otherwise.
     */
    public suspend fun readUnregistered(): String?

    /**
     * Stores the current capabilities version and returns the device token.
     */
    public suspend fun updateCapabilityVersion(): String

    /**
     * Marks the device token registered and returns it.
     */
    public suspend fun updateStatusRegistered(): String

    /**
     * Saves the [token] as an "Unregistered" device token. By default,
     * the [token] parameter is an empty string.
     *
     * @param token The registration token. Default value is an empty string.
     * @param force Override the device id of the already cached device.
     */
    public suspend fun saveUnregistered(token: String = "", force: Boolean = false): String

    /**
     * The named companion makes clearCachedToken callable as TokenRepository.clearCachedToken()
     * without any instance.
     */
    public companion object TokenRepositoryHolder {
        public fun clearCachedToken() {
            // cachedToken is reached through the DeviceRegistrationStore type, so clearing it
            // affects every user of that store.
            DeviceRegistrationStore.cachedToken = null
        }
    }
}
