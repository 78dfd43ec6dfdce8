/*
 * Builds the "GetAllFences" device request. IncludeGhostFences is always set to "true". When a
 * Location is given, its latitude, longitude and accuracy are also sent, and the reply is parsed
 * by GetGeoFenceResponseParser into an ItemsState.
 */
package nordevio.request

import android.location.Location
import app.fence.parse.ItemsState
import app.nordevio.xml.GetGeoFenceResponseParser
import app.util2.AppFlagsProvider
import app.util4.DebugConfig
import geofence.DeviceRequest
import org.xmlpull.v1.XmlPullParser

class GetAllFencesRequest(
    deviceUid: String,
    haiku: String,
    password: String?,
    location: Location? = null,
) : DeviceRequest<ItemsState>(deviceUid, haiku, password) {

    override fun getActionName(): String = "GetAllFences"

    override fun parseXml(parser: XmlPullParser) = GetGeoFenceResponseParser().parse(parser)

    init {
        // With the default null location, none of the three position parameters are added.
        location?.let {
            addParameter("Latitude", location.latitude.toString())
            addParameter("Longitude", location.longitude.toString())
            addParameter("LocationPrecision", location.accuracy.toString())
        }

        addParameter("IncludeGhostFences", true.toString())
    }

    override fun getBuildConfigHelper(): DebugConfig =
            AppFlagsProvider()

    companion object
}
