package app.camera.request

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import org.xmlpull.v1.XmlPullParser
import parsers.CommandResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Sends a list of integers (such as video device types) or one value for the camera being
 * installed: the list goes comma-separated under "Values" (as CameraModelsRequest sends its types),
 * the value under "Value".
 */
class IntegerListRequest private constructor(customerId: Int, val values: List<Int>, val value: String?) :
    BaseSessionRequest<BaseMwsResponse>(customerId) {

    constructor(customerId: Int, values: List<Int>) : this(customerId, values, null)

    constructor(customerId: Int, value: String) : this(customerId, emptyList(), value)

    init {
        if (value != null) {
            addParameter("Value", value)
        } else {
            addParameter("Values", values.joinToString(separator = ","))
        }
    }

    override fun getActionName(): String {
        return "SetInstallingDeviceValues"
    }

    override fun parseXml(parser: XmlPullParser): BaseMwsResponse =
        CommandResponseParser { BaseMwsResponse() }.parseRoot(parser)
}
