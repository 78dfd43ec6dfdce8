/*
 * Builds a GetAvailableDocumentSettingsResponse from the "gads" element. Child tags go first to
 * SettingListDispatcher, which fills setting lists on the response, and any tag it does not handle
 * falls through to the base ResponseParser.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.GetAvailableDocumentSettingsResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import app.devicesettings.parser.SettingListDispatcher

class GetAvailableDocumentSettingsParser : ResponseParser<GetAvailableDocumentSettingsResponse>() {
    protected override fun parseElement(parser: XmlPullParser?): GetAvailableDocumentSettingsResponse {
        val response = GetAvailableDocumentSettingsResponse()
        parseResponse("gads", response, parser)
        return response
    }

    protected override fun parseChild(
        name: String, response: GetAvailableDocumentSettingsResponse, parser: XmlPullParser,
    ) {
        // A false result means the tag was not handled, so the base class reads it instead.
        if (!SettingListDispatcher.parseByTag(name, response, parser)) {
            super.parseChild(name, response, parser)
        }
    }
}
