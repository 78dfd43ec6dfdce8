/*
 * Logs that boot has completed, then restores the saved session through GartaNiaSessionRestorer,
 * passing the application context cast to AlarmAppContract.
 */
package app.boot

import android.content.Context
import app.core2.AlarmAppContract
import app.resources2.AppLifecycleHandler
import app.util4.Logger2

/**
 * Responsible to handle the "onBootCompleted" event for the app lifecycle
 */
internal class BootCompletedHandler(private val context: Context) : AppLifecycleHandler {

    override fun execute() {
        Logger2.logVerbose("Boot completed")
        val gartaNiaSessionRestorer = GartaNiaSessionRestorer()
        // The cast throws ClassCastException if the application class does not implement
        // AlarmAppContract.
        val alarmApplication = context.applicationContext as AlarmAppContract
        gartaNiaSessionRestorer.restoreGartaNiaSession(alarmApplication)
    }
}
