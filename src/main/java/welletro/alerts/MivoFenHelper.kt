/*
 * Helpers for weather alert data. They render UTC timestamps of the form yyyy-MM-dd'T'HH:mm:ss'Z'
 * in the store's time zone, test whether an alert's validity window covers now, log silence
 * commands to analytics, and copy silence state from a response onto alert data. apply passes its
 * input through convertToLocalTime before formatting it.
 */
package welletro.alerts

import app.ambient.data.SystemGroupStore
import app.analytics5.PendoAnalytics
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.AlertInfo
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import mivofen.SilenceCommand
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MivoFenHelper {

    /** Time zone of the manager, or UTC when none is available. */
    private fun getTimeZone(msaManager: SystemGroupStore?): TimeZone {
        // A null store gives UTC.
        return msaManager?.getTimeZone() ?: TimeZone.getTimeZone("UTC")
    }

    /** Re-formats a UTC timestamp in the manager's time zone, keeping the same pattern. */
    private fun convertToLocalTime(dateString: String, msaManager: SystemGroupStore?): String {
        if (dateString.isEmpty()) {
            return ""
        }
        // The quoted 'Z' is literal text, not a zone, so the parser is set to UTC first; switching
        // the zone before formatting shifts the clock, so T12:00:00Z becomes T07:00:00Z for a zone
        // five hours behind UTC, with Z kept as text.
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = DateTimeUtils.UTC
        val date = format.parse(dateString)
        format.timeZone = getTimeZone(msaManager)
        return format.format(date)
    }

    /** Formats a UTC timestamp with [format] in the manager's time zone. */
    fun apply(dateString: String, format: String, msaManager: SystemGroupStore?): String {
        if (dateString.isEmpty()) {
            return ""
        }
        val localDate = convertToLocalTime(dateString, msaManager)
        val locale = Locale.US
        // The shifted string is parsed and formatted in the same local zone, so the caller's
        // pattern shows the local clock; with pattern h:mm a the example above gives 7:00 AM.
        val parser: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale)
        parser.timeZone = getTimeZone(msaManager)
        val formatter: DateFormat = SimpleDateFormat(format, locale)
        formatter.timeZone = getTimeZone(msaManager)
        return formatter.format(parser.parse(localDate))
    }

    /**
     * Empty input counts as not in the future; otherwise the current time is compared against
     * DateUtils2.parseGmtXmlDate's result.
     */
    fun isInFuture(dateString: String): Boolean {
        if (dateString.isEmpty()) {
            return false
        }
        return Date(System.currentTimeMillis()).before(DateUtils2.parseGmtXmlDate(dateString))
    }

    /** True when the alert has started and has not yet ended. */
    fun isAlertActive(alertInfo: AlertInfo): Boolean {
        // A missing or future start means not active; a missing end means active with no end.
        if (alertInfo.validFrom.isEmpty() || isInFuture(alertInfo.validFrom)) {
            return false
        }
        return alertInfo.validUntil.isEmpty() || isInFuture(alertInfo.validUntil)
    }

    fun trackSilenceCommand(command: SilenceCommand, location: String) {
        // Any command other than UNSNOOZE and SNOOZE is logged as Silence_Panel.
        when (command) {
            SilenceCommand.UNSNOOZE -> PendoAnalytics.trackLocationEvent("Severe_Weather_Alerts", location, "Unsnooze_Panel")
            SilenceCommand.SNOOZE -> PendoAnalytics.trackLocationEvent("Severe_Weather_Alerts", location, "Snooze_Panel")
            else -> PendoAnalytics.trackLocationEvent("Severe_Weather_Alerts", location, "Silence_Panel")
        }
    }

    fun updateSilenceState(swaData: WelleTroAlertData, response: MivoFenResponse) {
        swaData.alertInfo.silencedUntil = response.alertSilencedUntil
        swaData.panelStatus.alertsPausedOrSilencedUntil = response.snoozedUntil
        swaData.panelStatus.alertsEnabled = response.alertsEnabled
    }

    companion object
}
