/*
 * Session request for the GetNestProperties action, with no parameters beyond the customer ID. Its
 * XML reply is handed to a new GetNestPropertiesResponseParser.
 */
package app.video.request

import app.video.parser.GetNestPropertiesResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetNestPropertiesResponse
import java.io.IOException
import teldezo.request.BaseSessionRequest
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class GetNestPropertiesRequest(customerId: Int) :
    BaseSessionRequest<GetNestPropertiesResponse>(customerId) {

    override fun getActionName(): String = "GetNestProperties"

    /**
     * Each call builds its own parser, so no parser instance is shared between responses.
     */
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseXml(parser: XmlPullParser): GetNestPropertiesResponse {
        return GetNestPropertiesResponseParser().parse(parser)
    }
}
