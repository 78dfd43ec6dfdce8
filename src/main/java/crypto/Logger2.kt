/*
 * Logging entry points taking a message and, for errors, a throwable. Every method except
 * logException is synchronized.
 */
package crypto

object Logger2 {
    /**
     * Always false, so the logDebug branch is never entered.
     */
    private fun isDebugEnabled(): Boolean = false

    @Synchronized
    fun logDebug(message: String) {
        if (isDebugEnabled()) {
        }
    }

    @Synchronized
    fun logInfo(message: String) {}

    @Synchronized
    fun logError(t: Throwable, message: String) {
    }

    fun logException(t: Throwable, message: String) {
    }
}
