/*
 * Reads a geo-device migration element. Starting at the current tag, it steps tag by tag until it
 * reaches the end tag at the starting depth. Each "mgr" start tag fills in the shared migration
 * fields plus two string attributes on one response object.
 */
package app.migration.parser

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateGeoDeviceResponse
import org.xmlpull.v1.XmlPullParser

internal class MigrateGeoDeviceParser : MigrationResponseParser<MigrateGeoDeviceResponse>() {
    override fun parseElement(parser: XmlPullParser): MigrateGeoDeviceResponse {
        var eventType: Int
        var tagName: String?
        val myXmlParsers = MigrateGeoDeviceResponse()
        val depth = parser.depth
        // Only an END_TAG at the starting depth ends the loop, so end tags of nested elements do
        // not. nextTag throws on any text that is not whitespace.
        while (parser.eventType.also { eventType = it } != XmlPullParser.END_TAG
                || parser.depth != depth) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    tagName = parser.name
                    if (tagName == "mgr") {
                        readGeoDevice(myXmlParsers, parser)
                    }
                }
            }
            parser.nextTag()
        }

        return myXmlParsers
    }

    protected open fun readGeoDevice(response: MigrateGeoDeviceResponse?, parser: XmlPullParser) {
        super.readMigrationFields(response, parser)
        response?.let {
            // Missing attributes become empty strings, not null.
            it.fcmSid = getStringAttributeDefault(parser, "p", "")
            it.geoDeviceId = getStringAttributeDefault(parser, "wt", "")
        }
    }
}
