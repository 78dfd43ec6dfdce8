/*
 * Session request for the OnOffDeviceSwitches action that sends the device IDs as one list
 * parameter together with the desired status, and parses the XML reply into an
 * OnOffSwitchesResponse.
 */
package switches5

import com.lorvirio.alarmmobile.core.util.BaseStringUtils as StringUtils
import com.lorvirio.alarmmobile.android.feature.switches.webservices.response.OnOffSwitchesResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import com.lorvirio.alarmmobile.android.feature.switches.webservices.parser.OnOffSwitchesParser

class SwitchOnOffRequest(customerId: Int, deviceIds: List<Int>, desiredStatus: Int) :
    BaseSessionRequest<OnOffSwitchesResponse>(customerId) {
    protected override fun getActionName(): String = "OnOffDeviceSwitches"

    override fun parseXml(parser: XmlPullParser): OnOffSwitchesResponse {
        // The cast throws if the parser returns any other type.
        return OnOffSwitchesParser().parse(parser) as OnOffSwitchesResponse
    }

    companion object {}

    /**
     * Parameters are added at construction, so each instance holds all three; AddToPendingCommands
     * is always "true".
     */
    init {
        val switchIdsString: String = StringUtils.buildIntegerList(deviceIds)
        addParameter("DeviceIdsList", switchIdsString)
        addParameter("DesiredStatus", desiredStatus.toString())
        addParameter("AddToPendingCommands", "true")
    }
}
