package mivofen

/**
 *
 * Enum for the different types of Silence Panel commands
 */
 enum class SilenceCommand(val value: Int) {
    /**
     * value is the integer sent as the request's Command parameter.
     */
    SILENCE(0),
    SNOOZE(1),
    UNSNOOZE(2);

    companion object
}
