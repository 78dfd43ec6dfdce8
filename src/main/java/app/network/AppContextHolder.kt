package app.network

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Gives access to the application [Context] and to the SDK's private [SharedPreferences].
 */
class AppContextHolder(private val app: Application) {
    fun getApplicationContext(): Context = app.applicationContext
    /**
     * MODE_PRIVATE limits this preferences file to the application's own user ID.
     */
    fun getPreferences(): SharedPreferences = app.getSharedPreferences("elnorel.settings", Context.MODE_PRIVATE)
}
