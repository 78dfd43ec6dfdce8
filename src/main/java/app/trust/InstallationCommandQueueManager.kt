package app.trust

import android.util.Log

/** Writes the records that [LogcatHandler] forwards to logcat, tagged with the logger's name. */
internal object InstallationCommandQueueManager {
    fun log(loggerName: String?, level: Int, message: String?, e: Throwable?) {
        val text = if (e != null) "${message.orEmpty()}\n${Log.getStackTraceString(e)}" else message.orEmpty()
        Log.println(level, loggerName.orEmpty(), text)
    }
}
