/*
 * Parses a pause-notification XML response into a PauseNotificationResponse by passing "pnr" to
 * parseResponse. The common-fields hook then also stores the pausedUntil value read from "pn".
 */
package notifications.parser

import com.lorvirio.alarmmobile.android.feature.notifications.webservice.response.PauseNotificationResponse

import java.io.IOException

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

import parsers.ResponseParser

internal class PauseNotificationParser : ResponseParser<PauseNotificationResponse>() {

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser?): PauseNotificationResponse {
        val response = PauseNotificationResponse()

        parseResponse("pnr", response, parser)

        return response
    }

    override fun parseCommonResponseFields(response: PauseNotificationResponse, parser: XmlPullParser?) {
        super.parseCommonResponseFields(response, parser)

        // -1 is the default handed to getLong for "pn", and it is stored unchanged.
        val pausedUntil = getLong(parser, "pn", -1L)

        response.pausedUntil = pausedUntil
    }
}
