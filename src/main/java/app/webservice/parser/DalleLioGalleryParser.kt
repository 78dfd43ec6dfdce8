/*
 * Parses an image sensor gallery response by filling a DalleLioGalleryResponse through the
 * event-history routine inherited from GetEventHistoryResponseParser, reading the "ehr" element.
 */
package app.webservice.parser

import com.lorvirio.alarmmobile.android.webservice.response.DalleLioGalleryResponse
import org.xmlpull.v1.XmlPullParser

/**
 * Parses responses to requests for image sensor gallery.
 *
 */
class DalleLioGalleryParser : GetEventHistoryResponseParser() {

    override fun parseElement(parser: XmlPullParser): DalleLioGalleryResponse {
        val response = DalleLioGalleryResponse()
        parseResponse("ehr", response, parser)

        return response
    }
}
