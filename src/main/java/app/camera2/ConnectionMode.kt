package app.camera2

/**
 * The connectionMode enumeration.
 */
internal enum class ConnectionMode
/**
 * Constructs a connectionMode.
 * @param value The integer value to set on the connectionMode.
 */
private constructor(
    /**
     * The integer value of the connection mode.
     */
    val value: Int) {

    /**
     * Enums the connection mode that allows 2-way audio and 2-way data.
     */
    FullDuplex(0),

    /**
     * Enums the connection mode that allows 1-way audio and 2-way data.
     */
    HalfDuplex(1),

    /**
     * Enums the connection mode that only allows 1-way audio to flow downstream.
     */
    DownstreamAudioOnly(2),

    /**
     * Enums the connection mode that the media can't be sent on.
     */
    None(3);

    // The companion is empty, but it gives extensions on ConnectionMode.Companion a target, so
    // they can be called as ConnectionMode.x.
    companion object
}
