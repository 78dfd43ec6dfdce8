/*
 * Builds the "FenceCrossed" request. The crossing time and its parameter name "CrossingTimeUtc" go
 * to FenceCrossingRequest. The constructor adds the direction, the fence id, the position and
 * precision at the crossing, and the UTC send time. It also adds device details: OS version,
 * model, maker, battery optimization state and Play services version. The optional fence type and
 * recent-activity values are added only when present, and FindCustomerResponseParser turns the
 * reply into an ErrorState.
 */
package nordevio.request

import app.core2.AlarmAppContract
import app.fence.parse.ErrorState
import app.nordevio.xml.FindCustomerResponseParser
import app.util2.AppFlagsProvider
import app.util2.AppInfo
import app.util4.DateUtils2
import app.util4.DebugConfig
import app.util4.DeviceInfo
import app.util4.DeviceStateChecker
import geofence.FenceCrossedRequestData
import geofence.FenceCrossingRequest
import org.xmlpull.v1.XmlPullParser
import java.util.TimeZone

class FenceCrossedRequest(
    alarmApplication: AlarmAppContract,
    password: String?,
    fenceCrossedRequestData: FenceCrossedRequestData,
) : FenceCrossingRequest<ErrorState>(
    AppInfo.getAccountKeyFromSession(alarmApplication),
    AppInfo.getBillingTypes(),
    password,
    fenceCrossedRequestData.crossingTime,
    "CrossingTimeUtc"
) {
    init {
        addParameter("Direction", "" + fenceCrossedRequestData.direction)
        addParameter("FenceId", "" + fenceCrossedRequestData.fenceId)
        addParameter("LatitudeAtCrossing", "" + fenceCrossedRequestData.latitudeAtCrossing)
        addParameter("LongitudeAtCrossing", "" + fenceCrossedRequestData.longitudeAtCrossing)
        addParameter(
            "LocationPrecisionAtCrossingMeters",
            "" + fenceCrossedRequestData.locationPrecisionAtCrossingMeters
        )
        // A fence type of -1 leaves the FenceType parameter out entirely; any other value,
        // including 0, is sent.
        if (fenceCrossedRequestData.fenceType != -1) {
            addParameter("FenceType", "" + fenceCrossedRequestData.fenceType)
        }
        val dateFormat = DateUtils2.GMT_XML_DATE_FORMAT
        // The formatter is forced to UTC so that RequestSentTimeUtc matches its name whatever the
        // device time zone.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val requestSentTime = dateFormat.format(fenceCrossedRequestData.requestSentTime)
        addParameter("RequestSentTimeUtc", requestSentTime)
        // The build number is a fixed literal, not read at run time, so changing it means editing
        // this line.
        addParameter("ApplicationBuildNumber", "" + 2155)
        addParameter("MobileDeviceOsVersion", DeviceInfo.getSdkVersion())
        addParameter("MobileDeviceModel", DeviceInfo.getModel())
        addParameter("MobileManufacturer", DeviceInfo.getManufacturer())
        // A DeviceStateChecker is built from the application context only to read whether battery
        // optimization is on; the Boolean is sent as "true" or "false".
        addParameter(
            "BatteryOptimizationEnabled",
            "" + DeviceStateChecker(alarmApplication.context).isBatteryOptimizationEnabled
        )
        addParameter("PlayServicesVersion", "" + DeviceInfo.getPlayServicesCode(alarmApplication.context))
        val recentActivityDetected = fenceCrossedRequestData.recentActivityDetected
        // RecentActivityDetected is omitted when null instead of being sent as the text "null".
        if (recentActivityDetected != null) {
            addParameter("RecentActivityDetected", "" + recentActivityDetected)
        }
    }

    override fun getActionName(): String = "FenceCrossed"

    override fun parseXml(parser: XmlPullParser): ErrorState {
        return FindCustomerResponseParser().parse(parser)
    }

    override fun getBuildConfigHelper(): DebugConfig = AppFlagsProvider()
}
