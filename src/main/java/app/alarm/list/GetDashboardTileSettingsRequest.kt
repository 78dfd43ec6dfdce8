/*
 * Sends the GetDashboardTileSettings action under the customer's session and parses the XML reply
 * into its response.
 */
package app.alarm.list

import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.GetDashboardTileSettingsResponse
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest
import veldeno.parser.GetDashboardTileSettingsParser

/**
 * Asks for the customer's dashboard tiles with their selected flags.
 */
class GetDashboardTileSettingsRequest(customerId: Int) :
    BaseSessionRequest<GetDashboardTileSettingsResponse>(customerId) {

    override fun getActionName(): String = "GetDashboardTileSettings"

    override fun parseXml(parser: XmlPullParser): GetDashboardTileSettingsResponse {
        // A new parser is made for each reply, so no parse state carries over between responses.
        return GetDashboardTileSettingsParser().parseRoot(parser)
    }
}
