/*
 * Supplies the panicmsg tag name to XmlListParser and turns each item into a
 * StandalonePanicMessageItem through PanicMessageItemParser.
 */
package app.pritera

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Parser for the list of panic message items in a response
 */
internal class PriteRaRequest : XmlListParser<StandalonePanicMessageItem>() {

    override fun getTagName(): String {
        return "panicmsg"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser?): StandalonePanicMessageItem {
        // A new parser per item carries nothing over from earlier items; XML or IO errors
        // propagate.
        return PanicMessageItemParser().parse(parser)
    }
}
