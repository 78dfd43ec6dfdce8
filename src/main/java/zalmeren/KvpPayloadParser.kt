/*
 * Parses a list of kvp elements, creating a new KvpEntryParser for each one, so every element
 * yields one scan item with its key and value.
 */
package zalmeren

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem as ScanConfig
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class KvpPayloadParser : XmlListParser<ScanConfig>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser?): ScanConfig {
        return KvpEntryParser().parse(parser)
    }

    protected override fun getTagName(): String {
        return "kvp"
    }
}
