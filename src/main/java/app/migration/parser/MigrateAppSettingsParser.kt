/*
 * Parses the settings-migration response. The geo-device and push-notification child elements are
 * handed to their own parsers, and each result is stored on the shared response.
 */
package app.migration.parser

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import org.xmlpull.v1.XmlPullParser

internal class MigrateAppSettingsParser : ResponseParser<MigrateAppSettingsResponse>() {
    override fun parseElement(parser: XmlPullParser): MigrateAppSettingsResponse {
        val response = MigrateAppSettingsResponse()
        parseResponse("masr", response, parser)
        return response
    }

    override fun parseChild(childName: String, response: MigrateAppSettingsResponse?, parser: XmlPullParser) {
        when (childName) {
            "mgr" -> {
                // With a null response, Kotlin skips the right-hand side of this safe-call
                // assignment, so the child parser never runs.
                response?.geoDeviceResponse = MigrateGeoDeviceParser().parseRoot(parser)
            }
            "mpr" -> {
                response?.pushNotificationResponse = MigratePushNotificationParser().parseRoot(parser)
            }
            else -> {
                // Any other tag name goes to the base parser's default handling.
                super.parseChild(childName, response, parser)
            }
        }
    }
}
