/*
 * Builds the "ActivityDetected" device request. The constructor takes the account key and billing
 * types from the session and passes them to DeviceRequest. It then adds the activity flag, the
 * coordinates, the location precision and the activity time, formatted in UTC, as request
 * parameters. The reply is parsed by AddressResponseParser into a LoadingState, and debug settings
 * come from AppFlagsProvider.
 */
package nordevio.request

import app.core2.AlarmAppContract
import app.fence.parse.LoadingState
import app.util2.AppFlagsProvider
import app.util2.AppInfo
import app.util4.DateUtils2
import app.util4.DebugConfig
import geofence.ActivityDetectedRequestData
import geofence.DeviceRequest
import org.xmlpull.v1.XmlPullParser
import java.util.TimeZone
import app.nordevio.xml.AddressResponseParser

class ActivityDetectedRequest(
    alarmApplication: AlarmAppContract,
    password: String?,
    activityDetectedRequestData: ActivityDetectedRequestData,
) : DeviceRequest<LoadingState>(AppInfo.getAccountKeyFromSession(alarmApplication), AppInfo.getBillingTypes(), password) {
    init {
        // Each value becomes text by string concatenation, so a null property would be sent as the
        // text "null".
        addParameter("NonStillActivity", "" + activityDetectedRequestData.nonStillActivity)
        addParameter("Latitude", "" + activityDetectedRequestData.latitude)
        addParameter("Longitude", "" + activityDetectedRequestData.longitude)
        addParameter(
            "LocationPrecisionMeters",
            "" + activityDetectedRequestData.locationPrecisionMeters
        )
        val dateFormat = DateUtils2.GMT_XML_DATE_FORMAT
        // The formatter is set to UTC before formatting, so the sent timestamp does not depend on
        // the device's time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formattedDate = dateFormat.format(activityDetectedRequestData.activityTimeUtc)
        addParameter("ActivityTimeUtc", formattedDate)
    }

    override fun getActionName(): String = "ActivityDetected"

    override fun parseXml(parser: XmlPullParser): LoadingState {
        return AddressResponseParser().parse(parser)
    }

    override fun getBuildConfigHelper(): DebugConfig = AppFlagsProvider()
}
