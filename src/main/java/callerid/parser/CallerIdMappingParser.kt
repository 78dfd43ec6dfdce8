/*
 * Parses a list of caller-ID phone mappings under the tag name cidm, handing each item to a new
 * CallerIdMappingFieldParser that reads its fields.
 */
package callerid.parser

import com.lorvirio.alarmmobile.android.feature.automaticcallerid.business.CallerIDPhoneMapping
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class CallerIdMappingParser : XmlListParser<CallerIDPhoneMapping>() {

    override fun getTagName(): String = "cidm"

    override fun parseItem(parser: XmlPullParser): CallerIDPhoneMapping {
        val elementParser = CallerIdMappingFieldParser()
        return elementParser.parse(parser)
    }

    companion object
}
