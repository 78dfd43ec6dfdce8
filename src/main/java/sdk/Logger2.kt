/*
 * Logging contract with tag-and-text methods for each severity, plus a level setter and a per-tag
 * loggability check.
 */
package sdk

interface Logger2 {

    fun verbose(tag: String, text: String)

    fun debug(tag: String, text: String)

    fun error(tag: String, text: String, throwable: Throwable? = null)

    fun info(tag: String, text: String)

    fun isLoggable(tag: String, level: Int): Boolean

    fun warn(tag: String, text: String, throwable: Throwable? = null)

    /**
     * Unlike error and warn, callers must always pass the throwable argument here, even if it is
     * null.
     */
    fun fatal(tag: String, text: String, throwable: Throwable?)

    fun setLogLevel(logLevel: Int)

    fun trace(tag: String, text: String)

    fun notice(tag: String, text: String)

    /**
     * Both logException and logFailure require a non-null throwable.
     */
    fun logException(tag: String, text: String, throwable: Throwable)

    fun logFailure(tag: String, text: String, throwable: Throwable)
}
