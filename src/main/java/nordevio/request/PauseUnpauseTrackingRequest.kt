/*
 * Device request for the "PauseUnpauseTracking" action. The customer id and the pause flag become
 * parameters, and PhoneDeviceNameParser parses the reply into an EmptyState.
 */
package nordevio.request

import app.fence.parse.EmptyState
import app.nordevio.xml.PhoneDeviceNameParser
import app.util2.AppFlagsProvider
import app.util4.DebugConfig
import geofence.DeviceRequest
import org.xmlpull.v1.XmlPullParser

class PauseUnpauseTrackingRequest(deviceUid: String, haiku: String, password: String?, customerId: Int, pause: Boolean) :
    DeviceRequest<EmptyState>(deviceUid, haiku, password) {
    override fun getActionName(): String = "PauseUnpauseTracking"

    override fun parseXml(parser: XmlPullParser) = PhoneDeviceNameParser().parse(parser)

    init {
        addParameter("CustomerId", Integer.toString(customerId))
        // The flag is sent as the text "true" to pause and "false" to resume.
        addParameter("Pause", pause.toString())
    }

    override fun getBuildConfigHelper(): DebugConfig =
            AppFlagsProvider()
}
