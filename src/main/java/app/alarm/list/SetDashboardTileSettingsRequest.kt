/*
 * Builds a SetDashboardTileSettings request whose parameters are filled once, at construction,
 * from the tile list. The reply is parsed into its own response type.
 */
package app.alarm.list

import com.lorvirio.alarmmobile.android.feature.editdashboard.webservice.responses.SetDashboardTileSettingsResponse
import dashboard.DashboardTileItem
import org.xmlpull.v1.XmlPullParser
import teldezo.request.BaseSessionRequest
import veldeno.parser.SetDashboardTileSettingsParser

/**
 * Saves the dashboard tiles in display order: parallel lists of tile ids, tile types and
 * selected flags.
 */
class SetDashboardTileSettingsRequest(customerId: Int, tiles: List<DashboardTileItem>) :
    BaseSessionRequest<SetDashboardTileSettingsResponse>(customerId) {

    init {
        // All three lists are joined from the same tiles in the same order, so the i-th entry of
        // each describes one tile. For example, tiles (7, type 2, selected) and (9, type 5, not
        // selected) give "7,9", "2,5" and "true,false". An empty list sends three empty strings.
        addParameter("TileIds", tiles.joinToString(separator = ",") { it.id.toString() })
        addParameter("TileTypes", tiles.joinToString(separator = ",") { it.tileType.value.toString() })
        addParameter("TilesSelected", tiles.joinToString(separator = ",") { it.isSelected.toString() })
    }

    override fun getActionName(): String = "SetDashboardTileSettings"

    override fun parseXml(parser: XmlPullParser): SetDashboardTileSettingsResponse {
        return SetDashboardTileSettingsParser().parseRoot(parser)
    }
}
