/*
 * Gives XmlListParser "sg" as its item tag and parses each item with a fresh SystemGroupParser.
 * EnterpriseParser invokes it for the "sgl" element.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroup
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SystemGroupListParser : XmlListParser<SystemGroup>() {
    override fun getTagName(): String {
        return "sg"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): SystemGroup {
        return SystemGroupParser().parse(parser)
    }
}
