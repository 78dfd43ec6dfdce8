package app.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.DalleLioUploadEventHistoryResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Parses responses to requests for image sensor upload event history.
 *
 */
class DalleLioUploadEventHistoryParser : GetEventHistoryResponseParser() {

    override fun parseElement(parser: XmlPullParser): DalleLioUploadEventHistoryResponse {
        val response = DalleLioUploadEventHistoryResponse()
        // Reuses the event history parsing of the "ehr" element, filling the upload-history
        // response type.
        parseResponse("ehr", response, parser)

        return response
    }
}
