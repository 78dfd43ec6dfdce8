/*
 * Supports severe weather alerts: it copies response fields onto the cached alert data, logs an
 * analytics action per command, and formats or checks XML dates. Dates arrive as UTC
 * "yyyy-MM-dd'T'HH:mm:ss'Z'" text. swaFormattedTimeString first rewrites that text in the time
 * zone given by the multi-system access manager, then parses it back and formats it with the
 * caller's pattern.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.caregiver.util

import com.lorvirio.alarmmobile.android.feature.msa.businessobject.IMultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.AlertInfo
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import mivofen.SilenceCommand as SWACommandRequestEnum
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.response.MivoFenResponse
import com.lorvirio.alarmmobile.android.util.ADCAnalyticsUtilsActions
import com.lorvirio.alarmmobile.android.util.AlarmDateUtils
import com.lorvirio.alarmmobile.core.util.BaseStringUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class SWAHelper {
    /**
     * Mutates swaData in place, so every holder of that object sees the new values.
     */
    fun mivoFenResponseUpdate(swaData: WelleTroAlertData, response: MivoFenResponse) {
        swaData.panelStatus.alertsEnabled = response.alertsEnabled
        swaData.panelStatus.alertsPausedOrSilencedUntil = response.snoozedUntil

        // Only the silenced-until date of the alert is updated from the response.
        swaData.alertInfo.silencedUntil = response.alertSilencedUntil
    }

    fun logSWAAnalytics(command: SWACommandRequestEnum, location: String) {
        // SNOOZE and UNSNOOZE get their own action names; every other command is logged as
        // Silence_Panel.
        when (command) {
            SWACommandRequestEnum.UNSNOOZE -> ADCAnalyticsUtilsActions.feature("Severe_Weather_Alerts", location, "Unsnooze_Panel")
            SWACommandRequestEnum.SNOOZE -> ADCAnalyticsUtilsActions.feature("Severe_Weather_Alerts", location, "Snooze_Panel")
            else -> ADCAnalyticsUtilsActions.feature("Severe_Weather_Alerts", location, "Silence_Panel")
        }
    }

    private fun swaGetTimeZone(msa: IMultiSystemAccessManager?): TimeZone {
        // Per java.util.TimeZone, an unrecognised id yields GMT.
        return TimeZone.getTimeZone(msa?.getTimeZone())
    }

    /**
     * Re-renders a UTC XML date string in the time zone of the current system.
     */
    @Throws(ParseException::class)
    private fun swaConvertToTimezone(time: String, msa: IMultiSystemAccessManager?): String {
        if (time.isEmpty()) {
            return ""
        }

        val formatXML = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        formatXML.timeZone = AlarmDateUtils.TIME_ZONE_UTC
        // The quoted 'Z' is matched as a literal, not read as an offset, so the UTC zone set above
        // is what makes the input UTC; text in another shape throws ParseException.
        val dateXML = formatXML.parse(time)

        // The same formatter is reused in the target zone; in a UTC-5 zone, 12:00:00Z comes out as
        // 07:00:00Z, where the Z is now only a literal.
        formatXML.timeZone = swaGetTimeZone(msa)
        val formatedDateXML = formatXML.format(dateXML)

        return formatedDateXML
    }

    fun swaFormattedTimeString(dateString: String, format: String, msa: IMultiSystemAccessManager?): String {
        if (dateString.isEmpty()) {
            return ""
        }

        val formattedXML = this.swaConvertToTimezone(dateString, msa)
        val formatXML = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        val dateXML: Date

        // The converted text is local time, so parsing it back in that same zone restores the
        // original instant before the caller's pattern is applied.
        formatXML.timeZone = this.swaGetTimeZone(msa)
        val formatDate = SimpleDateFormat(format, Locale.US)
        formatDate.timeZone = this.swaGetTimeZone(msa)
        dateXML = formatXML.parse(formattedXML)
        return formatDate.format(dateXML)
    }

    fun swaIsDateInFuture(dateString: String): Boolean {
        // True only when the parsed instant is strictly after now.
        return Date(System.currentTimeMillis()).before(BaseStringUtils.parseGmtXmlDate(dateString))
    }

    fun alertIsValid(alertInfo: AlertInfo): Boolean {
        // Valid when validFrom is set and already reached, and validUntil is either empty, meaning
        // open-ended, or still ahead.
        return (!alertInfo.validFrom.isEmpty()
                && !swaIsDateInFuture(alertInfo.validFrom))
                && (alertInfo.validUntil.isEmpty() || swaIsDateInFuture(alertInfo.validUntil))
    }

    companion object {}
}
