package app.history.timezone

/**
 * Interface for storing and retrieving selected timezone values.
 */
interface TimezonePreferences {

    /**
     * Clears all stored timezone preferences.
     */
    fun clearAll()

    /**
     * Retrieves the selected timezone for a specific group.
     *
     * @param systemGroupId The system group ID
     * @return The timezone ID or an empty string if not set
     */
    fun getTimezone(systemGroupId: Int): String

    /**
     * Stores the selected timezone for a specific group.
     *
     * @param timezone The timezone ID to store
     * @param systemGroupId The system group ID
     */
    fun setTimezone(timezone: String, systemGroupId: Int)
}
