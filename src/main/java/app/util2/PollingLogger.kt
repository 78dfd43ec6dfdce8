/*
 * Reports polling outcomes as a Polling analytics event with Succeeded set to True or False.
 */
package app.util2

object PollingLogger {

    fun logPollingResult(succeeded: Boolean) {
        val successString: String = if (succeeded) "True" else "False"
        AnalyticsEvents.trackCustomEvent("Polling", hashMapOf("Succeeded" to successString))
    }
}
