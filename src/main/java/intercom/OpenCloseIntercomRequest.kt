package intercom

import app.accesscontrol3.OpenCloseReaderParser
import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.OpenCloseReaderResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * Sets the given access-control readers to the desired state (open or closed), with or without
 * the reader's pin code.
 */
class OpenCloseIntercomRequest(
    customerId: Int,
    val deviceIds: List<Int>,
    val desiredState: Int,
    withPinCode: Boolean
) : BaseSessionRequest<OpenCloseReaderResponse>(customerId) {

    init {
        addParameter("DeviceIds", deviceIds.joinToString(separator = ","))
        putIntParam("DesiredState", desiredState)
        addParameter("WithPinCode", withPinCode.toString())
    }

    override fun getActionName(): String = "OpenCloseReaders"

    override fun parseXml(parser: XmlPullParser): OpenCloseReaderResponse {
        return OpenCloseReaderParser().parseRoot(parser)
    }
}
