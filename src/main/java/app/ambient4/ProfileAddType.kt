package app.ambient4

/**
 * Types of flows for adding a new profile.
 */
enum class ProfileAddType {
    /**
     * No integer value is attached, so entries are identified by name only.
     */
    SETUP_USER_PROFILE,
    ADD_NEW_MPERS_PROFILE,
    ADD_NEW_USER_PROFILE,
    ADD_EXISTING_PROFILE,
}
