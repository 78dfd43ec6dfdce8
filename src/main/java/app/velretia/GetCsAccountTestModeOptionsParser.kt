/*
 * Builds a GetCsAccountTestModeOptionsResponse from XML. parseElement creates the response and
 * passes it, with the "gcsatmo" tag, to the base parser's parseResponse. The overrides below add
 * this response's own attributes and child.
 */
package app.velretia

import app.webservice.parser.BaseCentralStationParser
import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCsAccountTestModeOptionsResponse
import org.xmlpull.v1.XmlPullParser

class GetCsAccountTestModeOptionsParser : BaseCentralStationParser<GetCsAccountTestModeOptionsResponse>() {
    override fun parseElement(parser: XmlPullParser?): GetCsAccountTestModeOptionsResponse {
        val response = GetCsAccountTestModeOptionsResponse()

        parseResponse("gcsatmo", response, parser)

        return response
    }

    override fun parseCommonResponseFields(response: GetCsAccountTestModeOptionsResponse?, parser: XmlPullParser?) {
        super.parseCommonResponseFields(response, parser)

        // Common fields are filled by super first. A missing "ot" leaves onTest false, and a
        // missing "otu" leaves onTestUntil empty.
        response?.onTest = getBooleanAttribute(parser, "ot", false)
        response?.onTestUntil = getStringAttributeDefault(parser, "otu", "")
    }

    override fun parseChild(name: String?, response: GetCsAccountTestModeOptionsResponse?, parser: XmlPullParser?) {
        when (name) {
            "odha" -> {
                // Each "od" item inside "odha" becomes one Int, so "4" and "24" give [4, 24].
                // Other child names go to the base parser.
                response?.optionDurationsHours = IntegerValueParser().parseList(parser)
            }
            else -> super.parseChild(name, response, parser)
        }
    }
}
