/*
 * Parses a list of DropdownOption entries whose element name the caller supplies, so one class
 * serves lists under different tags.
 */
package app.video.parser

import app.stream.config.DropdownOption
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class DisplayValueRootParser(private var elementName: String) : XmlListParser<DropdownOption>() {
    override fun getTagName(): String {
        return elementName
    }

    override fun parseItem(parser: XmlPullParser?): DropdownOption {
        // Each item gets its own DisplayValueParser.
        return DisplayValueParser().parseRoot(parser)
    }
}
