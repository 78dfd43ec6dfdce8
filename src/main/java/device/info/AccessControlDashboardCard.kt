package device.info

import android.content.Context
import java.util.UUID

/**
 * The messaging store's database settings on this install: [name] is the base of every database
 * file's name, and [target] keys the passphrase derived for each file. The target is drawn once at
 * random and kept in the app's preferences, so the passphrases stay the same across starts.
 */
class AccessControlDashboardCard private constructor(val name: String, val target: String) {
    companion object {
        private const val PREFERENCES = "smi_database_config"
        private const val KEY_TARGET = "target"

        @Volatile
        private var instance: AccessControlDashboardCard? = null

        fun getInstance(context: Context): AccessControlDashboardCard = instance ?: synchronized(this) {
            instance ?: create(context).also { instance = it }
        }

        private fun create(context: Context): AccessControlDashboardCard {
            val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
            val target = preferences.getString(KEY_TARGET, null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_TARGET, it).apply() }
            return AccessControlDashboardCard("${context.packageName}.smi", target)
        }
    }
}
