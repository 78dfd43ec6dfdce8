package zalmeren

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import com.lorvirio.alarmmobilebarcode.response.ParseBarcodeScanResponse as PayloadResponse

class PayloadResponseParser : AttributeParser<PayloadResponse?>() {
    private fun readPayload(tagName: String, response: PayloadResponse, parser: XmlPullParser?) {
        // Tags other than pb are passed over without being read, and the scan list stays empty unless pb
        // appears.
        when (tagName) {
            "pb" -> {
                val kpvListParser: KvpPayloadParser = KvpPayloadParser()
                response.barcodeScanList = kpvListParser.parse(parser)
            }
        }
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser?): PayloadResponse {
        val response = PayloadResponse()


        // The payload response is made up of two parts:
        // 1. <pbr> block with info about the response
        // 2. <pb> block with key-value pairs, which we are interested in.
        val depth: Int? = parser?.depth
        // Stops at the end tag with the starting depth, which closes the element this parse began
        // on.
        while (true) {
            val event: Int? = parser?.eventType
            if (event == XmlPullParser.START_TAG) {
                val tagName: String? = parser?.name
                when (tagName) {

                    "pbr" -> {
                        // Do nothing for now
                    }

                    else -> readPayload(tagName!!, response, parser)

                }
            } else if (event == XmlPullParser.END_TAG && depth == parser?.depth) {
                break
            }
            // nextTag skips whitespace but throws on any other text between tags.
            parser?.nextTag()
        }
        return response
    }

}
