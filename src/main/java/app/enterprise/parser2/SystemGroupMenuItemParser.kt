/*
 * Fills a SystemGroupMenuItem from element attributes. "t" becomes the title, or empty text when
 * absent. "mt" is passed through Section.fromValue, with 0 when missing, and the resolved
 * section's value is what gets stored.
 */
package app.enterprise.parser2

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import com.lorvirio.alarmmobile.model.feature.enterprise.SystemGroupMenuItem
import org.xmlpull.v1.XmlPullParser
import systems.Section

class SystemGroupMenuItemParser : AttributeParser<SystemGroupMenuItem>() {
    override fun parseElement(parser: XmlPullParser): SystemGroupMenuItem {
        val response = SystemGroupMenuItem.empty()
        readMenuItem(response, parser)
        return response
    }

    protected fun readMenuItem(response: SystemGroupMenuItem, parser: XmlPullParser) {
        val title = getString(parser, "t", "")
        response.title = title

        // Storing section.value rather than the raw integer keeps whatever value Section.fromValue
        // resolved.
        val section = Section.fromValue(getInteger(parser, "mt", 0))
        response.menuTypeValue = section.value
    }
}
