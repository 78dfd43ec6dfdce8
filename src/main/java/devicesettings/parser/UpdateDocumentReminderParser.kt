/*
 * Builds an UpdateDocumentReminderResponse from the "gbdslr" element. Each child tag is offered to
 * SettingListDispatcher first, and any tag it does not handle falls through to the base
 * ResponseParser.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.UpdateDocumentReminderResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import app.devicesettings.parser.SettingListDispatcher

class UpdateDocumentReminderParser : ResponseParser<UpdateDocumentReminderResponse>() {
    protected override fun parseElement(parser: XmlPullParser?): UpdateDocumentReminderResponse {
        val response = UpdateDocumentReminderResponse()
        parseResponse("gbdslr", response, parser)
        return response
    }

    protected override fun parseChild(
        name: String, response: UpdateDocumentReminderResponse, parser: XmlPullParser,
    ) {
        // Falling back to the base class only on false means that no tag is handled twice.
        if (!SettingListDispatcher.parseByTag(name, response, parser)) {
            super.parseChild(name, response, parser)
        }
    }
}
