/*
 * Asks the server to buzz one reader open: it sends the reader id and builds a
 * BuzzOpenReaderResponse from the XML reply.
 */
package intercom

import com.lorvirio.alarmmobile.model.accesscontrol.webservice.response.BuzzOpenReaderResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import teldezo.request.BaseSessionRequest

/**
 * Buzzes one access-control reader (an intercom or door reader) open for the customer.
 */
class BaseIntercomRequest(customerId: Int, val readerId: Int) : BaseSessionRequest<BuzzOpenReaderResponse>(customerId) {

    init {
        // The reader id goes out under the parameter name DeviceId, not ReaderId.
        putIntParam("DeviceId", readerId)
    }

    override fun getActionName(): String = "BuzzOpenReader"

    /**
     * An anonymous ResponseParser fills a new response from the BuzzOpenReaderResponse element;
     * parseRoot is called on it with the given parser.
     */
    override fun parseXml(parser: XmlPullParser): BuzzOpenReaderResponse {
        return object : ResponseParser<BuzzOpenReaderResponse>() {
            override fun parseElement(parser: XmlPullParser): BuzzOpenReaderResponse {
                val response = BuzzOpenReaderResponse()
                parseResponse("BuzzOpenReaderResponse", response, parser)
                return response
            }
        }.parseRoot(parser)
    }
}
