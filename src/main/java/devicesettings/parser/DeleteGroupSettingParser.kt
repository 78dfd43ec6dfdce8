/*
 * Builds a DeleteGroupSettingResponse from the "dgs" element. Each child tag is first offered to
 * SettingListDispatcher, and only tags that it does not handle go to the base ResponseParser.
 */
package devicesettings.parser

import com.lorvirio.alarmmobile.android.feature.devicesettings.documentstorage.webservice.response.DeleteGroupSettingResponse
import org.xmlpull.v1.XmlPullParser
import parsers.ResponseParser
import app.devicesettings.parser.SettingListDispatcher

class DeleteGroupSettingParser : ResponseParser<DeleteGroupSettingResponse>() {
    protected override fun parseElement(parser: XmlPullParser?): DeleteGroupSettingResponse {
        val response = DeleteGroupSettingResponse()
        parseResponse("dgs", response, parser)
        return response
    }

    protected override fun parseChild(
        name: String, response: DeleteGroupSettingResponse, parser: XmlPullParser,
    ) {
        // A false result means the dispatcher did not take this tag, so the base class gets to
        // read it.
        if (!SettingListDispatcher.parseByTag(name, response, parser)) {
            super.parseChild(name, response, parser)
        }
    }
}
