/*
 * Turns one account status element into a PelreRelAccountStatus. parseElement creates the model
 * and runs parseCommonResponseFields, which first lets the ResponseParser base fill its shared
 * fields and then reads this entry's own attributes. Account and alarm status codes are converted
 * to DeviceStatus and ActivityStatus values through their fromStatusCode lookups.
 */
package pelrerel.parser

import app.alarm.model.ActivityStatus
import app.alarm.model.DeviceStatus
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelAccountStatus
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser

/**
 * Parses a Safety Button account status entry (`<nl>`).
 */
class PelreRelAccountStatusParser : ResponseParser<PelreRelAccountStatus>() {

    override fun parseElement(parser: XmlPullParser): PelreRelAccountStatus {
        val response = PelreRelAccountStatus()
        parseCommonResponseFields(response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: PelreRelAccountStatus, parser: XmlPullParser) {
        // The base fields are read first, so the entry-specific assignments below come after them.
        super.parseCommonResponseFields(response, parser)
        response.apply {
            // Identifiers fall back to -1 when absent, while counts, deviceId and checkInStatus
            // fall back to 0 and strings to empty.
            loginId = getBoxedInteger(parser, "lid", -1)
            customerId = getBoxedInteger(parser, "id", -1)
            // A missing ns attribute passes -1 to DeviceStatus.fromStatusCode, so that lookup
            // receives the sentinel rather than null.
            accountStatus = DeviceStatus.fromStatusCode(getBoxedInteger(parser, "ns", -1))
            welbenorAlarmId = getBoxedInteger(parser, "nai", -1)
            alarmId = getStringAttributeDefault(parser, "ai", "")
            alarmStatus = ActivityStatus.fromStatusCode(getBoxedInteger(parser, "as", -1))
            availableSubscriptions = getBoxedInteger(parser, "nas", 0)
            deviceUid = getStringAttributeDefault(parser, "duid", "")
            deviceId = getBoxedInteger(parser, "did", 0)
            checkInId = getBoxedInteger(parser, "ckid", -1)
            // Check-in times stay as raw attribute strings; no date parsing happens here.
            checkInScheduledTime = getStringAttributeDefault(parser, "cktime", "")
            checkInResponseDueBy = getStringAttributeDefault(parser, "ckdueby", "")
            checkInStatus = getBoxedInteger(parser, "cks", 0)
        }
    }

    companion object
}
