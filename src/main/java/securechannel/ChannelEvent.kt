package securechannel

/**
 * Represents any channel events.
 */
enum class ChannelEvent {

    /**
     * An event that indicates that the channel has encountered a problem
     * while encrypting or decrypting a message.
     */
    FAILURE
}
