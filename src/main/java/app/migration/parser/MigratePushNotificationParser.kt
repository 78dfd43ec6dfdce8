/*
 * Reads a push-notification migration element with the same depth-bounded tag walk. An "mpr" start
 * tag fills only the shared success and token-status fields.
 */
package app.migration.parser

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigratePushNotificationResponse
import org.xmlpull.v1.XmlPullParser

internal class MigratePushNotificationParser : MigrationResponseParser<MigratePushNotificationResponse>() {
    override fun parseElement(parser: XmlPullParser): MigratePushNotificationResponse {
        var eventType: Int
        var tagName: String?
        val myXmlParsers = MigratePushNotificationResponse()
        val depth = parser.depth
        while (parser.eventType.also { eventType = it } != XmlPullParser.END_TAG
                || parser.depth != depth) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tagName = parser.name
                    // Every matching tag writes into the same response, so a later "mpr"
                    // overwrites values from an earlier one.
                    if (tagName == "mpr") {
                        readMigrationFields(myXmlParsers, parser)
                    }
                }
            }
            parser.nextTag()
        }

        return myXmlParsers
    }
}
