/*
 * Turns one tile element's attributes into a DashboardTileItem: parseElement creates the item and
 * parseAttributes fills it, and parseAttributes does nothing when the item is null.
 */
package veldeno.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import dashboard.DashboardTileItem
import dashboard.DashboardTileType
import org.xmlpull.v1.XmlPullParser

class DashboardTileParser : AttributeParser<DashboardTileItem>() {
    override fun parseElement(parser: XmlPullParser): DashboardTileItem {
        val item = DashboardTileItem()
        parseAttributes(item, parser)
        return item
    }

    protected fun parseAttributes(response: DashboardTileItem?, parser: XmlPullParser?) {
        // Missing attributes fall back to 0, the unknown tile type or false; a non-numeric id
        // throws NumberFormatException, and only the text "true", in any letter case, counts as
        // true.
        response?.let { response ->
            response.id = parser?.getAttributeValue(null, "id")?.toInt() ?: 0
            response.tileType = DashboardTileType.Converter.fromValue(getInteger(parser, "tt", 0)) ?: DashboardTileType.DASHBOARD_TILE_TYPE_UNKNOWN
            response.isUserEditable = parser?.getAttributeValue(null, "iue")?.toBoolean() ?: false
            response.isSelected = parser?.getAttributeValue(null, "s")?.toBoolean() ?: false
        }
    }
}
