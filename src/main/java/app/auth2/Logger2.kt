/*
 * Process-wide logger that joins its arguments into one message and sends it to a built-in Android
 * logger and, if set, to an external logger. Whether the built-in logger prints is decided at
 * first use from a preference that SdkClient.configure writes, and can be changed later through
 * setEnabled.
 */
package app.auth2

import android.annotation.SuppressLint
import android.util.Log
import auth.logging.AndroidLogger
import sdk.Logger2 as Logger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object Logger2 {

    private val TAG = "Vendor"
    private val SEPARATOR = " "

    @Volatile
    private var verboseLogging = false
    private var externalLogger: Logger? = null
    private val defaultLogger: Logger = AndroidLogger(TAG, if (verboseLogging) Log.WARN else Log.INFO)
    /**
     * A single thread keeps external log calls in call order and off the caller's thread.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Reads the flag SdkClient.configure stores, so touching Logger2 before SdkClient is created
     * fails inside require().
     */
    init {
        val enable = SdkClient.require().getPrefs().getBoolean("enable_default_logger", true)
        setEnabled(enable)
    }

    /**
     * The default logger is called synchronously on the caller's thread; the external one receives
     * the same message later on the executor.
     */
    private fun log(logLevel: Int, vararg objects: Any?) {
        val message = formatMessage(logLevel, *objects)
        dispatch(defaultLogger, logLevel, message, null)
        externalLogger?.let { logger ->
            executor.execute {
                dispatch(logger, logLevel, message, null)
            }
        }
    }

    /**
     * Sends nothing when the logger reports the level as not loggable. Without a throwable the
     * method is picked by level and any level other than the four goes to trace; with a throwable
     * any other level goes to fatal.
     */
    private fun dispatch(c: Logger, logLevel: Int, text: String, t: Throwable?) {
        if (c.isLoggable(TAG, logLevel)) {
            when (t) {
                null ->
                    when (logLevel) {
                        Log.ERROR -> c.error(TAG, text)
                        Log.WARN -> c.warn(TAG, text)
                        Log.INFO -> c.info(TAG, text)
                        Log.DEBUG -> c.debug(TAG, text)
                        else -> c.trace(TAG, text)
                    }
                else ->
                    when (logLevel) {
                        Log.ERROR -> c.error(TAG, text, t)
                        Log.WARN -> c.warn(TAG, text, t)
                        Log.INFO -> c.logFailure(TAG, text, t)
                        Log.DEBUG -> c.logException(TAG, text, t)
                        else -> c.fatal(TAG, text, t)
                    }
            }
        }
    }

    /**
     * Each object is prefixed by one space and appended through its string form, nulls as "null":
     * ("a", 1) gives " a 1".
     */
    private fun formatMessage(level: Int, vararg objects: Any?): String {
        val builder: StringBuilder = StringBuilder()
        objects.forEach {
            builder.append(SEPARATOR).append(it)
        }

        return builder.toString()
    }

    fun setLogger(logger: Logger?) {
        externalLogger = logger
    }


    /**
     * When disabled, level 1 is set in place of the enabled level.
     */
    fun setEnabled(enable: Boolean) {
        defaultLogger.setLogLevel(if (enable) {
            if (verboseLogging) Log.WARN else Log.INFO
        } else 1)
    }

    @SuppressLint("LogTagMismatch")
    fun logError(vararg objects: Any?) {
        log(Log.ERROR, *objects)
    }

    fun logWarning(vararg objects: Any?) {
        log(Log.WARN, *objects)
    }

    fun logInfo(vararg objects: Any?) {
        log(Log.INFO, *objects)
    }

    fun logDebug(vararg objects: Any?) {
        log(Log.DEBUG, *objects)
    }
}
