package app.velretia

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Parses the text of `od` elements as integers.
 */
public class IntegerValueParser : XmlListParser<Int>() {
    override fun getTagName(): String = "od"

    override fun parseItem(parser: XmlPullParser?): Int {
        // Throws if the parser is null or the element text is not an integer.
        return parser?.nextText()!!.toInt()
    }
}
