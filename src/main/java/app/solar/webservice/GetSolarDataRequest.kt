/*
 * Declares the GetSolarData session request for a customer. Parsing of its XML reply is handed to
 * torrilin.SolarDataParser, which builds the GetSolarDataResponse; the class is open, so it can be
 * subclassed.
 */
package app.solar.webservice

import com.lorvirio.alarmmobile.model.solar.webservices.response.GetSolarDataResponse
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException

open class GetSolarDataRequest(customerId: Int) : BaseSessionRequest<GetSolarDataResponse>(customerId) {

    override fun getActionName(): String {
        return "GetSolarData"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetSolarDataResponse {
        return torrilin.SolarDataParser().parse(parser)
    }
}
