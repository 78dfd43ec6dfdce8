/*
 * Builds a SetDashboardTileSettingsResponse from XML in the same way: the "sdtsr" name goes to the
 * base parseResponse, and the tiles in a "dtlio" child are added to the response's list.
 */
package veldeno.parser

import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.SetDashboardTileSettingsResponse
import dashboard.DashboardTileItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import parsers.ResponseParser

class SetDashboardTileSettingsParser : ResponseParser<SetDashboardTileSettingsResponse>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): SetDashboardTileSettingsResponse {
        val setDashboardTileSettingsResponse = SetDashboardTileSettingsResponse()

        parseResponse("sdtsr", setDashboardTileSettingsResponse, parser)

        return setDashboardTileSettingsResponse
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseChild(name: String, response: SetDashboardTileSettingsResponse?, parser: XmlPullParser) {
        when (name) {
            "dtlio" -> {
                // The safe cast gives null for a null response, null tiles or a value that is not
                // a list, so in those cases the child is skipped without parsing or throwing.
                val tiles = response?.tiles
                (tiles as? MutableList<DashboardTileItem>)?.addAll(DashboardTileListParser().parse(parser))
            }

            else -> super.parseChild(name, response, parser)
        }
    }
}
