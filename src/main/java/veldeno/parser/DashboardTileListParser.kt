/*
 * Parses a list of dashboard tiles: it reports "dtli" as the tag name to the base list parser and
 * turns each item into a DashboardTileItem through a new DashboardTileParser.
 */
package veldeno.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import dashboard.DashboardTileItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

internal class DashboardTileListParser : XmlListParser<DashboardTileItem>() {
    override fun getTagName(): String =
        "dtli"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): DashboardTileItem {
        return DashboardTileParser().parse(parser)
    }
}
