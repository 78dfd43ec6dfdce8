package app.webservice.parser

import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import org.xmlpull.v1.XmlPullParser

/**
 * ListParser implementation responsible for parsing a list of item from the Intercom Item Response.
 */
/**
 * Parse an Intercom Reader from the response.
 */
class IntercomReaderParser(
    private val listElementName: String = "IntercomReaderItem"
) : XmlListParser<IntercomReaderItem>() {

    /**
     * Defaults to "IntercomReaderItem". Callers may pass another tag name.
     */
    override fun getTagName(): String = listElementName

    /**
     * The parser is nullable here and is passed on unchanged to the item parser.
     */
    override fun parseItem(parser: XmlPullParser?) = IntercomReaderItemParser().parse(parser)
}
