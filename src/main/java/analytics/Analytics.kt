package analytics

import app.analytics5.PendoAnalytics

/**
 * The named events of the camera installation, doorbell and video settings screens. Each call
 * sends one event through [PendoAnalytics]: the event names the step, its "Value" property carries
 * the detail the screen passes (a status, a choice, a message or a screen name), as text.
 */
object Analytics {

    private const val VALUE = "Value"

    private fun track(eventName: String, value: String) {
        PendoAnalytics.trackEventWithProperties(eventName, mapOf(VALUE to value))
    }

    @JvmStatic
    fun logEvent(message: String) = track("Video Installation Event", message)

    @JvmStatic
    fun logAction(action: String) = track("Video Installation Action", action)

    @JvmStatic
    fun logDebug(message: String) = track("Video Installation Debug", message)

    @JvmStatic
    fun logWarning(message: String) = track("Video Installation Warning", message)

    @JvmStatic
    fun logInstall(status: Any) = track("Video Installation Status", status.toString())

    @JvmStatic
    fun logSelection(status: Any) = track("Video Installation Selection", status.toString())

    @JvmStatic
    fun logSvrSetupEvent(choice: String) = track("SVR Setup", choice)

    @JvmStatic
    fun logTutorialEvent(result: String) = track("Installation Tutorial", result)

    @JvmStatic
    fun logWifiSetupEvent(choice: String) = track("Wi-Fi Setup", choice)

    @JvmStatic
    fun logScreen(screenName: String) = track("Screen View", screenName)

    @JvmStatic
    fun logScreenView(screenName: String) = track("Screen View", screenName)

    @JvmStatic
    fun trackScreen(screenName: String) = track("Screen View", screenName)

    @JvmStatic
    fun logLedReferenceGuideOpened() = PendoAnalytics.trackEvent("LED Reference Guide Opened")

    @JvmStatic
    fun trackInstallationFinished() = PendoAnalytics.trackEvent("Video Installation Finished")
}
