/*
 * Gives XmlListParser "sgmi" as its item tag and parses each item with a fresh
 * SystemGroupMenuItemParser. EnterpriseParser invokes it for the "sgmil" element.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class SystemGroupMenuItemListParser : XmlListParser<SystemGroupMenuItem>() {
    override fun getTagName(): String {
        return "sgmi"
    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): SystemGroupMenuItem {
        return SystemGroupMenuItemParser().parse(parser)
    }
}
