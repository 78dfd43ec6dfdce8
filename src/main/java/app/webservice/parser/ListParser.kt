/*
 * Builds a list of PartitionItem values from elements whose tag the caller names, reading each
 * through VersionItemParser's p and pn attributes.
 */
package app.webservice.parser

import app.dashboard.items.PartitionItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class ListParser(
    private val listElementName: String
) : XmlListParser<PartitionItem>() {

    override fun getTagName(): String = listElementName

    override fun parseItem(parser: XmlPullParser): PartitionItem {
        return VersionItemParser().parse(parser)
    }
}
