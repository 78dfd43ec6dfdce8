/*
 * Turns one XML element into a ParseBarcodeScanItem by reading its "k" attribute as an integer key
 * and its "v" attribute as a string value; doParse creates the item and hands it to
 * parseAttributes to fill.
 */
package com.lorvirio.alarmmobilebarcode.parser

import com.lorvirio.alarmmobilebarcode.businessobjects.ParseBarcodeScanItem
import com.lorvirio.alarmmobilebarcode.businessobjects.ParsedBarcodeScanKey
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class ParseBarcodeScanListItemParser : BaseParser<ParseBarcodeScanItem>() {

    override fun doParse(parser: XmlPullParser?): ParseBarcodeScanItem {
        val item = ParseBarcodeScanItem()
        parseAttributes(item, parser)
        return item
    }

    /* Inner methods */

    protected fun parseAttributes(item: ParseBarcodeScanItem?, parser: XmlPullParser?) {
        // The item parameter is nullable, so this check skips filling when null is passed.
        if (item is ParseBarcodeScanItem) {
            // 0 and the empty string are the fallbacks passed for "k" and "v".
            val key = getInteger(parser, "k", 0)
            item.key = ParsedBarcodeScanKey.fromInt(key)
            item.value = getString(parser, "v", "")
        }
    }
}
