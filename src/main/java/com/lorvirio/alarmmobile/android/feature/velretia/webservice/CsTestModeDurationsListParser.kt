/*
 * Reads each "od" element's text as an Int for a list of durations. Text that is not a whole
 * number makes toInt throw NumberFormatException.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.webservice

import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser
import org.xmlpull.v1.XmlPullParser

class CsTestModeDurationsListParser : ArrayListParser<Int>() {
    override fun doParseListElement(parser: XmlPullParser?): Int {
        return parser?.nextText()!!.toInt()
    }

    override fun getListElementName(): String {
        return "od"
    }
}
