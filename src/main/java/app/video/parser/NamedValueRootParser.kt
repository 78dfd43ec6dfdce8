/*
 * Parses a list of ChimeToggleOption entries under an element name the caller chooses, using a new
 * NamedValueParser for each item.
 */
package app.video.parser

import app.stream.config.ChimeToggleOption
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

class NamedValueRootParser(private var elementName: String) : XmlListParser<ChimeToggleOption>() {
    override fun getTagName(): String {
        return elementName
    }

    override fun parseItem(parser: XmlPullParser?): ChimeToggleOption {
        return NamedValueParser().parseRoot(parser)
    }
}
