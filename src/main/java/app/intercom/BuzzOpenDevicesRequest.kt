package app.intercom

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.BuzzOpenIntercomDevicesResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Buzzes the given intercom devices open for the customer, all in one request.
 */
class BuzzOpenDevicesRequest(customerId: Int, val deviceIds: List<Int>) :
    BaseSessionRequest<BuzzOpenIntercomDevicesResponse>(customerId) {

    init {
        addParameter("DeviceIds", deviceIds.joinToString(separator = ","))
    }

    override fun getActionName(): String = "BuzzOpenDevices"

    override fun parseXml(parser: XmlPullParser): BuzzOpenIntercomDevicesResponse {
        return object : ResponseParser<BuzzOpenIntercomDevicesResponse>() {
            override fun parseElement(parser: XmlPullParser): BuzzOpenIntercomDevicesResponse {
                val response = BuzzOpenIntercomDevicesResponse()
                parseResponse("BuzzOpenDevicesResponse", response, parser)
                return response
            }
        }.parseRoot(parser)
    }
}
