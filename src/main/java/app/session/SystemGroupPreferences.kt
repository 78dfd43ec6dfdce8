package app.session

import android.content.Context
import app.prefs3.SharedPreferencesStore
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupBooleanToggles

class SystemGroupPreferences internal constructor(context: Context) :
    SharedPreferencesStore(
        context.getSharedPreferences(
            SYSTEM_GROUP,
            Context.MODE_PRIVATE
        )
    ) {

    /**
     * Builds a string representing a key for a given system group & CEN combination.
     *
     * @param systemGroupId     The system group to get the key for.
     * @return A string representing a key for a given system group & CEN combination.
     */
    private fun buildCenKey(systemGroupId: Int): String {
        // For example, system group 12 gives "12_CEN", and id -3 gives "-3_CEN".
        return "$systemGroupId$CEN"
    }

    /**
     * Builds a string representing a key for a given system group & CVN combination.
     *
     * @param systemGroupId     The system group to get the key for.
     * @return A string representing a key for a given system group & CVN combination.
     */
    private fun buildCvnKey(systemGroupId: Int): String {
        return "$systemGroupId$CVN"
    }

    /**
     * Writes a SystemGroupBooleanToggles object to preferences.
     *
     * @param systemGroupId     The system group id to write the values for.
     * @param toggles           The [SystemGroupBooleanToggles] object to write to preferences.
     */
    private fun writeToggles(systemGroupId: Int, toggles: SystemGroupBooleanToggles) {
        // Both flags are always written together, so this path never leaves a group with only one
        // of its two keys.
        putBoolean(buildCenKey(systemGroupId), toggles.canEditDeviceNotificationSettings)
        putBoolean(buildCvnKey(systemGroupId), toggles.canViewDeviceNotificationSettings)
    }

    /**
     * Retrieves a SystemGroupBooleanToggles object from the preferences.
     *
     * @param systemGroupId     The system group id get the values for.
     * @return A SystemGroupBooleanToggles object with the values for the given system group.
     */
    fun getToggles(systemGroupId: Int): SystemGroupBooleanToggles {
        // A group that was never stored reads with both flags false.
        val cen = getBoolean(buildCenKey(systemGroupId), false) // If no key is found, use a default value of `false`.
        val cvn = getBoolean(buildCvnKey(systemGroupId), false) // Same as above.
        return SystemGroupBooleanToggles(cvn, cen)
    }

    /**
     * Stores a SystemGroupBooleanToggles object in the preferences.
     *
     * @param systemGroupId     The system group id to store the values for.
     * @param toggles           The SystemGroupBooleanToggles object to store.
     */
    fun setToggles(systemGroupId: Int, toggles: SystemGroupBooleanToggles) {
        writeToggles(systemGroupId, toggles)
    }

    /**
     * These key names are stored per group. Changing a suffix makes existing toggles read as
     * false.
     */
    companion object {

        private const val SYSTEM_GROUP = "SYSTEM_GROUP"
        private const val CEN = "_CEN"
        private const val CVN = "_CVN"
    }
}
