/*
 * Parses a list of elevators whose item tag defaults to "ei" but can be set per instance. Each
 * item is read by a fresh ElevatorItemParser.
 */
package elevators.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.elevators.businessobject.ElevatorItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class ElevatorListParser(private val listElementName: String = "ei") : XmlListParser<ElevatorItem>() {
    override fun getTagName(): String {
        return listElementName
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): ElevatorItem {
        // A new parser per item keeps no state between items.
        return ElevatorItemParser().parse(parser)
    }
}
