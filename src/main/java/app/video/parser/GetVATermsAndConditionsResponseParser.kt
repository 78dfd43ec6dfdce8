/*
 * Parses the terms-and-conditions reply tagged gvatc. It sets termsAccepted from the havt
 * attribute, then hands the rest to the base class.
 */
package app.video.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.GetVATermsAndConditionsResponse
import org.xmlpull.v1.XmlPullParser

class GetVATermsAndConditionsResponseParser : ResponseParser<GetVATermsAndConditionsResponse>() {
    override fun parseElement(parser: XmlPullParser): GetVATermsAndConditionsResponse {
        val response = GetVATermsAndConditionsResponse()
        parseResponse("gvatc", response, parser)
        return response
    }

    override fun parseCommonResponseFields(response: GetVATermsAndConditionsResponse, parser: XmlPullParser?) {
        // This is read before the super call, so any base-class write to the same response comes
        // afterwards. A missing attribute counts as not accepted.
        val termsAccepted = getBooleanAttribute(parser, "havt", false)
        response.termsAccepted = termsAccepted
        super.parseCommonResponseFields(response, parser)
    }

    companion object {
        const val STABILITY_FLAGS: Int =
            8
    }
}
