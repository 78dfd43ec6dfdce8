/*
 * Parses the shareable clip link reply tagged slfcr into a GetShareableLinkForClipResponse. The
 * field hook first reads the base BraleRio fields, then the access URL, the dealer branding header
 * and the protection flag.
 */
package app.video.parser

import app.webservice.parser.BraleRioResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetShareableLinkForClipResponse
import org.xmlpull.v1.XmlPullParser

class GetShareableLinkForClipResponseParser : BraleRioResponseParser<GetShareableLinkForClipResponse>() {
    override fun parseElement(parser: XmlPullParser?): GetShareableLinkForClipResponse {
        val response = GetShareableLinkForClipResponse()
        parseResponse("slfcr", response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: GetShareableLinkForClipResponse?, parser: XmlPullParser?) {
        // This calls readBraleRioFields, not super.parseCommonResponseFields, so the only fields
        // taken from the base class are the BraleRio ones.
        super.readBraleRioFields(response, parser)
        // Each block is skipped when response is null, so nothing gets set. The attributes fall
        // back to empty strings and false.
        response?.let {
            val accessUrl = getStringAttributeDefault(parser, "au", "")
            it.accessUrl = accessUrl
        }
        response?.let {
            val dealerBrandingMessageHeader = getStringAttributeDefault(parser, "dbmh", "")
            it.dealerBrandingMessageHeader = dealerBrandingMessageHeader
        }
        response?.let {
            val isProtected = getBooleanAttribute(parser, "ip", false)
            it.isProtected = isProtected
        }
    }
}
