/*
 * Builds a GetDashboardTileSettingsResponse from XML: parseElement passes a fresh response and the
 * "gdtsr" name to the base parseResponse. parseChild fills the response's tile list from a "dtlio"
 * child using DashboardTileListParser and sends every other child name to the base class.
 */
package veldeno.parser

import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse
import dashboard.DashboardTileItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

class GetDashboardTileSettingsParser : ResponseParser<GetDashboardTileSettingsResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): GetDashboardTileSettingsResponse {
        val getDashboardTileSettingsResponse = GetDashboardTileSettingsResponse()

        parseResponse("gdtsr", getDashboardTileSettingsResponse, parser)

        return getDashboardTileSettingsResponse
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChild(name: String, response: GetDashboardTileSettingsResponse?, parser: XmlPullParser) {
        when (name) {
            "dtlio" -> {
                // If the response or its tiles are null, nothing is parsed or added; at runtime
                // the cast checks only for java.util.List.
                val tileItemList = response?.tiles?.takeIf { it != null }
                tileItemList?.let {
                    (it as MutableList<DashboardTileItem>).addAll(DashboardTileListParser().parse(parser))
                }
            }

            else -> super.parseChild(name, response, parser)
        }
    }
}
