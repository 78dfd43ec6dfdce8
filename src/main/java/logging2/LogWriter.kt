/*
 * Formats each log line with a running counter and a millisecond timestamp, then publishes it to
 * the FileHandler it is given.
 */
package logging2

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Level
import java.util.logging.LogRecord

class LogWriter {
    private var sequenceNumber = 0
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    fun writeLog(logText: String, fileHandler: FileHandler) {
        val timestamp = dateFormat.format(Calendar.getInstance().time)
        // The counter is read and then incremented, so the first line starts "0 - ". Each entry
        // ends with two CRLF pairs.
        fileHandler.publish(LogRecord(Level.ALL, "${sequenceNumber++} - $timestamp $logText \r\n\r\n"))
    }
}
