/*
 * Builds a MigrateAppSettingsResponse from the server's XML under the root tag "masr". Child node
 * "mgr" fills the geo-device sub-response and "mpr" fills the push-notification sub-response, each
 * through its own parser. Any other node is passed on to the base parser.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.parser

import com.lorvirio.alarmmobile.android.feature.userengagement.migration.webservice.response.MigrateAppSettingsResponse
import com.lorvirio.alarmmobile.android.webservice.parser.BaseResponseParser

import org.xmlpull.v1.XmlPullParser

/**
 * Parser of the migrate app settings response received from the server
 */
class MigrateAppSettingsResponseParser : BaseResponseParser<MigrateAppSettingsResponse>() {

    override fun doParse(parser: XmlPullParser): MigrateAppSettingsResponse {
        val response = MigrateAppSettingsResponse()
        // The response is filled in place, so the instance returned next carries whatever parsing
        // set on it.
        parseResponse("masr", response, parser)
        return response
    }

    override fun parseInnerNode(nodeName: String?,
                                response: MigrateAppSettingsResponse?,
                                parser: XmlPullParser?) {
        // Each match creates a new sub-parser and assigns its root result. A repeated node
        // therefore overwrites the earlier value. When the response is null, Kotlin skips the
        // right side of a safe-call assignment, so the sub-parser never runs.
        when (nodeName) {
            "mgr" ->
                response?.geoDeviceResponse = app.migration.parser.MigrateGeoDeviceParser().parseRoot(parser)
            "mpr" ->
                response?.pushNotificationResponse = app.migration.parser.MigratePushNotificationParser().parseRoot(parser)
            else -> super.parseInnerNode(nodeName, response, parser)
        }
    }
}
