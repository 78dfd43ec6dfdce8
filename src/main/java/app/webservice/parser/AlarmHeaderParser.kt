package app.webservice.parser

import app.model4.WebViewUrlItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * Xml List Parser implementation responsible for parsing a list of [WebViewUrlItem] elements.
 */
class AlarmHeaderParser : XmlListParser<WebViewUrlItem>() {

    private var elementName = "ah"

    override fun getTagName(): String = elementName

    /**
     * Each "ah" element is read by a fresh WebViewUrlItemParser into a WebViewUrlItem.
     */
    override fun parseItem(parser: XmlPullParser): WebViewUrlItem {
        return WebViewUrlItemParser().parse(parser)

    }
}
