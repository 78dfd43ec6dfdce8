package app.camera.request

import app.camera.parser.GetCamerasByMacAddressResponseParser
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetCamerasByMacAddressResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest

/**
 * Looks up the customer's cameras that answer to a MAC address (the installation search and the
 * BLE recovery send it with the MAC typed or scanned); the reply is the cameras-by-MAC response.
 * Its device-list sibling, DeviceByMacAddressRequest, is sent beside it with the same address.
 */
class NameRequest(customerId: Int, macAddress: String) :
    BaseSessionRequest<GetCamerasByMacAddressResponse>(customerId) {

    init {
        addParameter("MacAddress", macAddress)
    }

    // No file gives this request's action name, so none is made up: sending it fails plainly.
    override fun getActionName(): String =
        throw UnsupportedOperationException("NameRequest's action name is given by no file")

    override fun parseXml(parser: XmlPullParser): GetCamerasByMacAddressResponse =
        GetCamerasByMacAddressResponseParser().parseRoot(parser)
}
