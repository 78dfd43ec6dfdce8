package app.power

/**
 * Represents a power state: on, off or unknown.
 */
enum class PowerState {
    TURNED_ON,
    TURNED_OFF,
    /**
     * For when the state is neither known on nor off.
     */
    UNKNOWN,
}
