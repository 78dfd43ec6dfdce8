/*
 * Logging handler that forwards each record's logger name, mapped Android priority, message and
 * throwable to InstallationCommandQueueManager.log. Close and flush do nothing, as no records are
 * held here.
 */
package app.trust

import java.util.logging.Handler
import java.util.logging.LogRecord

/** Forwards [LogRecord]s to [InstallationCommandQueueManager]. */
internal object LogcatHandler : Handler() {

    override fun close() {}

    override fun flush() {}

    override fun publish(record: LogRecord) {
        // The raw, unformatted record message is passed, so any record parameters are not filled
        // in.
        InstallationCommandQueueManager.log(
            loggerName = record.loggerName,
            level = androidPriority(record),
            message = record.message,
            e = record.thrown,
        )
    }
}
