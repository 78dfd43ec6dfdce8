package app.androidauto

/**
 * Provides the string resource IDs of the car messages.
 */
interface CarMessageSource {
    /**
     * Both values are string resource IDs, not text.
     */
    val excludedDevicesMessageId: Int
    val noDevicesMessageId: Int
}
