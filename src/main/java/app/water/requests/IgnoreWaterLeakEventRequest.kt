package app.water.requests

import com.lorvirio.alarmmobile.android.feature.water.webservice.response.IgnoreWaterLeakEventResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import water.parser.IgnoreWaterLeakEventParser

/**
 * Asks the server to ignore a water leak event.
 *
 * @param deviceId       Device the event belongs to.
 * @param eventSubTypeId Sub-type of the event to ignore.
 */
class IgnoreWaterLeakEventRequest(
    customerId: Int,
    deviceId: Int,
    eventSubTypeId: Int,
) : BaseSessionRequest<IgnoreWaterLeakEventResponse>(customerId) {

    init {
        // Both IDs go out as decimal strings; the customer ID goes to the base class instead.
        addParameter("DeviceId", deviceId.toString())
        addParameter("EventSubTypeId", eventSubTypeId.toString())
    }

    override fun getActionName(): String = "IgnoreWaterLeakEvent"

    /**
     * The parser's result is returned as is, with no null check.
     */
    override fun parseXml(parser: XmlPullParser): IgnoreWaterLeakEventResponse =
        IgnoreWaterLeakEventParser().parse(parser)
}
