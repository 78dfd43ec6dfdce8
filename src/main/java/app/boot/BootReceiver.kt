/*
 * Restores the saved session for any broadcast it receives, the same way BootCompletedHandler
 * does, but without logging and without checking the intent's action.
 */
package app.boot

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core2.AlarmAppContract

/**
 * Handles the boot receiver event
 */
class BootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val gartaNiaSessionRestorer = GartaNiaSessionRestorer()
        val alarmApplication = context.applicationContext as AlarmAppContract
        gartaNiaSessionRestorer.restoreGartaNiaSession(alarmApplication)
    }
}
