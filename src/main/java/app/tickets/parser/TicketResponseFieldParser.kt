/*
 * Reads the attributes of one XML element into a CameraStatus, giving each attribute a default for
 * when it is absent. parseElement always creates a fresh CameraStatus and fills it through
 * parseFields.
 */
package app.tickets.parser

import camera.CameraError
import camera.CameraStatus
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class TicketResponseFieldParser : AttributeParser<CameraStatus?>() {

    protected override fun parseElement(parser: XmlPullParser): CameraStatus? {
        val response = CameraStatus()
        parseFields(response, parser)
        return response
    }

    protected fun parseFields(
        response: CameraStatus?,
        parser: XmlPullParser
    ) {
        // A null response is left untouched. parseElement never passes null here.
        if (response != null) {
            response.deviceName = getStringAttributeDefault(parser, "td", "")
            // The tt integer, default 0, is mapped to an error type through CameraError.fromValue.
            response.setErrorType(
                CameraError.fromValue(
                    getIntAttribute(
                        parser,
                        "tt",
                        0
                    )!!.toInt()
                )
            )
            // Defaults for the remaining attributes: ticpb and act false, id 0, tc and socp -1,
            // tcs and tstd empty.
            response.setRecording(getBooleanAttribute(parser, "ticpb", false)!!)
            response.setBatteryLevel(getIntAttribute(parser, "id", 0)!!.toInt())
            response.setConnected(getBooleanAttribute(parser, "act", false)!!)
            response.setErrorCode(getIntAttribute(parser, "tc", -1)!!.toInt())
            response.setFrameCount(getIntAttribute(parser, "socp", -1)!!.toInt())
            response.setMessage(getStringAttributeDefault(parser, "tcs", ""))
            response.setDetails(getStringAttributeDefault(parser, "tstd", ""))
        }
    }
}
