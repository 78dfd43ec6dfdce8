package app.webservice.parser

import app.dashboard.items.PartitionItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * AttributeParser implementation responsible for reading the attributes of a single
 * partition element into a new instance of a `PartitionItem` object.
 */
class VersionItemParser : AttributeParser<PartitionItem>() {

    override fun parseElement(parser: XmlPullParser): PartitionItem {
        val response = PartitionItem()
        readItemFields(response, parser)

        return response
    }

    fun readItemFields(response: PartitionItem, parser: XmlPullParser) {
        // A missing "p" gives -1. A missing "pn" gives an empty name.
        response.partition = getInteger(parser, "p", -1)
        response.partitionName = getString(parser, "pn", "");
    }
}
