/*
 * Builds one scan item from an element's attributes: integer attribute k becomes the key through
 * ParsedBarcodeScanKey.fromInt and string attribute v becomes the value.
 */
package zalmeren

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem as ScanConfig
import com.lorvirio.alarmmobilebarcode.businessobjects.ParsedBarcodeScanKey
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class KvpEntryParser : AttributeParser<ScanConfig>() {
    protected override fun parseElement(parser: XmlPullParser?): ScanConfig {
        val config = ScanConfig()
        parseFields(config, parser)
        return config
    }

    protected fun parseFields(item: ScanConfig?, parser: XmlPullParser?) {
        item?.let {
            // A missing k is read as 0 before fromInt maps it.
            it.key = ParsedBarcodeScanKey.fromInt(getInteger(parser, "k", 0))
            it.value = getString(parser, "v", "")
        }


    }
}
