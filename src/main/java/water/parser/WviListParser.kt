/*
 * Turns list items into GenericItem objects; the item tag defaults to "wvi", but the constructor
 * can name another element.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import app.model.GenericItem
import org.xmlpull.v1.XmlPullParser

class WviListParser(private val mListElementName: String = "wvi") : XmlListParser<GenericItem>() {
    override fun getTagName(): String {
        return mListElementName
    }

    override fun parseItem(parser: XmlPullParser): GenericItem {
        return WviParser().parse(parser)
    }
}
