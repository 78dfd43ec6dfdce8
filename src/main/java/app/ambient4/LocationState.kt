package app.ambient4

/**
 * Enum for the status of location behavior.
 */
enum class LocationState(val state: Int) {
    UNKNOWN(-1),
    PENDING(0),
    ERROR(1),
    FENCE_ENTERED(2),
    FENCE_EXITED(3),
    LAST_LOCATION(4),
    PRIVACY_ENABLED(5);

    /**
     * True only for the two fence states; LAST_LOCATION counts as active but not as a transition.
     */
    val isFenceTransition: Boolean
        get() {
            return this == FENCE_ENTERED || this == FENCE_EXITED
        }

    // Whether the state represents an actual location in the world.
    val isActive: Boolean
        get() =
            when (this) {
                FENCE_ENTERED,
                FENCE_EXITED,
                LAST_LOCATION -> true
                UNKNOWN,
                ERROR,
                PENDING,
                PRIVACY_ENABLED -> false
            }

    companion object {
        /**
         * Unmatched integers map to UNKNOWN rather than throwing.
         */
        fun fromState(state: Int): LocationState {
            return LocationState.entries.firstOrNull { it.state == state } ?: UNKNOWN
        }
    }
}
