package app.session

import android.content.Context
import android.content.SharedPreferences

/**
 * A class for migrating Customer permissions.
 */
class CustomerPermissionsMigrator(context: Context) {
    private val prefs: SharedPreferences
    /**
     * Int entries, for example "DEFAULT_CUSTOMER_ID" becomes "DCI" and "_PERMISSION_7" becomes
     * "P7".
     */
    private val primaryKeyMap = mapOf(
            "DCI" to "DEFAULT_CUSTOMER_ID",
            "P" to "_PERMISSION_",
            "SS" to "SELECTED_SYSTEM_GROUP_ID")

    /**
     * String entries, for example "_CUSTOMER_TOKEN_42" becomes "CT42". Values are tried in
     * declaration order, and the first prefix match wins.
     */
    private val prefixKeyMap = mapOf(
            "CT" to "_CUSTOMER_TOKEN_",
            "UD" to "_UNIT_DESCRIPTION_",
            "TZ" to "_ZONE_INFO_TIME_ZONE_",
            "DU" to "_DISTANCE_UNIT_TIME_ZONE_",
            "CD" to "_CUSTOM_DATA_KEY_PREFIX_",
            "VS" to "_VISITOR_ID_PREFIX_",
            "AS" to "_ACCOUNT_ID_PREFIX_",
            "DE" to "_GROUP_DESCRIPTION_KEY_PREFIX",
            "GM" to "_GROUP_MEMBERS_KEY_PREFIX",
            "GP" to "_GROUP_PARENT_KEY_PREFIX",
            "GK" to "GROUP_ID_LIST_KEY",
            "SG" to "SYSTEM_GROUP_MENU_ENUMS_PREFIX_")

    /**
     * Boolean entries, for example "SUPPORTS_MLEG" becomes "SM".
     */
    private val commercialKeyMap = mapOf(
            "CO" to "_GROUP_IS_COMMERCIAL_KEY_PREFIX",
            "IC" to "_IS_COMMERCIAL_",
            "PL" to "_PERMISSIONS_LOADED_KEY_PREFIX_",
            "AT" to "_ALLOW_ANALYTICS_TRACKING_PREFIX_",
            "SE" to "SUPPORTS_ENTERPRISE_GROUPS",
            "SM" to "SUPPORTS_MLEG")

    private val customerPrefixPattern = Regex(
            "^$CUSTOMER_KEY_PREFIX")

    private val groupIdPrefixPattern = Regex(
            "^$GROUP_ID_KEY_PREFIX")

    /**
     * Creates an instance of CustomerPermissionsMigrator.
     *
     * @param context   The [Context].
     */
    init {
        prefs = context.getSharedPreferences(
                PREFERENCE_KEY,
                Context.MODE_PRIVATE)
    }

    /**
     * Put the value in [sharedPrefsEditor] by changing the
     * key of the value from a long key to a small one using the [prefixKeyMap].
     *
     * @param newPrefixedKey         The key of the value that needs to be migrated.
     * @param sharedPrefsEditor      The [SharedPreferences.Editor] of the
     *                               original [SharedPreferences].
     * @param prefsValue             The value that needs to be migrated.
     *
     */
    private fun putPrefixedString(
            newPrefixedKey: String,
            sharedPrefsEditor: SharedPreferences.Editor,
            prefsValue: String) {
        for ((key, value) in prefixKeyMap) {
            if (newPrefixedKey.startsWith(value)) {
                // replace swaps every occurrence of the long name, not only the leading one.
                sharedPrefsEditor.putString(newPrefixedKey.replace(value, key), prefsValue)
                break
            }
        }
    }

    /**
     * Put the value in [sharedPrefsEditor] by changing the
     * key of the value from a long key to a small one using [prefixKeyMap], [primaryKeyMap]
     * or [commercialKeyMap], depending on the type of the value.
     *
     * @param prefsKey               The key of the value that needs to be migrated.
     * @param prefsValue             The value that needs to be migrated.
     * @param sharedPrefsEditor      The [SharedPreferences.Editor] of the
     *                               original [SharedPreferences].
     *
     */
    private fun migrateEntry(
            prefsKey: String,
            prefsValue: Any?,
            sharedPrefsEditor: SharedPreferences.Editor) {
        // A leading "CUSTOMER_" becomes "C" and a leading "GROUP_ID_KEY_PREFIX_" becomes "G",
        // before any map lookup.
        val prefixedCustomerKey = customerPrefixPattern.replace(prefsKey, "C")
        val prefixedGroupKey = groupIdPrefixPattern.replace(prefixedCustomerKey, "G")

        // Keys that match no map prefix are not copied, and neither are values of other types such
        // as Long or Set. The removal in migrate() then drops them.
        if (prefsValue is String) {
            putPrefixedString(prefixedGroupKey, sharedPrefsEditor, prefsValue)
        } else if (prefsValue is Int) {
            for ((key, value) in primaryKeyMap) {
                if (prefixedGroupKey.startsWith(value)) {
                    sharedPrefsEditor.putInt(prefixedGroupKey.replace(value, key), prefsValue)
                    break
                }
            }
        } else if (prefsValue is Boolean) {
            for ((key, value) in commercialKeyMap) {
                if (prefixedGroupKey.startsWith(value)) {
                    sharedPrefsEditor.putBoolean(prefixedGroupKey.replace(value, key), prefsValue)
                    break
                }
            }
        }
    }

    /**
     * Check if there's customer data that hasn't been migrated. The existance of this preference means that the migration has not
     * occurred yet. This preference will be migrated to `DCI` as part of the migrator.
     *
     * @return `true` if the shared preferences for the customer permissions contains data
     */
    fun hasLegacyCustomerData(): Boolean{
        return prefs.contains(DEFAULT_CUSTOMER_ID)
    }

    /**
     * Migrate the key names and values from the prefs mapped to their new key values to the
     * old prefs.
     */
    fun migrate() {
        val editor = prefs.edit()
        val oldPrefsKeys = prefs.all.keys
        // Read before the loop so the lists can be copied under "CIL" and "SC", since no map
        // prefix matches their keys. A missing list is stored as "".
        val oldCustomerIdKeysList = prefs.getString(CUSTOMER_ID_LIST_KEY, "")
        val oldStandaloneCustomerIdKeysList = prefs.getString(STANDALONE_CUSTOMER_ID_LIST_KEY, "")

        prefs.all.forEach { (prefsKey, prefsValue) ->
            migrateEntry(prefsKey, prefsValue, editor)
        }
        editor.putString("CIL", oldCustomerIdKeysList)
        editor.putString("SC", oldStandaloneCustomerIdKeysList)
        // Every old key is removed, including entries that were not copied.
        oldPrefsKeys.forEach {
            editor.remove(it)
        }
        // apply updates memory at once and writes to disk in the background. DEFAULT_CUSTOMER_ID
        // is among the removed keys, so hasLegacyCustomerData turns false after this.
        editor.apply()
    }

    companion object {
        private const val PREFERENCE_KEY = "CUSTOMER_PERMISSIONS_PREFERENCE_KEY"
        private const val DEFAULT_CUSTOMER_ID = "DEFAULT_CUSTOMER_ID"
        private const val CUSTOMER_ID_LIST_KEY = "CUSTOMER_ID_LIST"
        private const val STANDALONE_CUSTOMER_ID_LIST_KEY = "STANDALONE_CUSTOMER_ID_LIST_KEY"
        private const val CUSTOMER_KEY_PREFIX = "CUSTOMER_"
        private const val GROUP_ID_KEY_PREFIX = "GROUP_ID_KEY_PREFIX_"
    }
}
