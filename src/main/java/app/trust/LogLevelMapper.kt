package app.trust

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord

/** Converts a [LogRecord] level to an Android [Log] priority constant (DEBUG, INFO, or WARN). */
internal fun androidPriority(record: LogRecord): Int = record.toAndroidPriority()

private fun LogRecord.toAndroidPriority(): Int = when {
    // WARNING and SEVERE map to WARN, while CONFIG, FINE and lower map to DEBUG.
    level.intValue() > Level.INFO.intValue() -> Log.WARN
    level.intValue() == Level.INFO.intValue() -> Log.INFO
    else -> Log.DEBUG
}
