/*
 * Sends every device id in one semicolon-joined parameter under the action name from
 * getActionName. The XML reply becomes a response through a one-off ResponseParser, whose
 * parseElement fills a fresh response object.
 */
package app.intercom

import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.BuzzOpenIntercomDevicesResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Buzzes the customer's intercom devices open, all in one request.
 */
class BuzzOpenDevicesRequest(customerId: Int, val deviceIds: List<Int>) :
    BaseSessionRequest<BuzzOpenIntercomDevicesResponse>(customerId) {

    init {
        // The ids are joined in list order with no spaces: ids 12 and 34 give "12;34", and an
        // empty list gives an empty value.
        addParameter("DeviceIds", deviceIds.joinToString(";"))
    }

    override fun getActionName(): String = "BuzzOpenIntercomDevices"

    override fun parseXml(parser: XmlPullParser): BuzzOpenIntercomDevicesResponse {
        return object : ResponseParser<BuzzOpenIntercomDevicesResponse>() {
            override fun parseElement(parser: XmlPullParser): BuzzOpenIntercomDevicesResponse {
                val response = BuzzOpenIntercomDevicesResponse()
                parseResponse("BuzzOpenIntercomDevicesResponse", response, parser)
                return response
            }
        }.parseRoot(parser)
    }
}
