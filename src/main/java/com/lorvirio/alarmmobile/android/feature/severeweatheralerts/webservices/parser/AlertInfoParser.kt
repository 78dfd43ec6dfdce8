/*
 * Builds an AlertInfo from the attributes of the current XML element. doParse creates the object
 * and hands it to parseAttributes, which copies five attribute values into it.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.parser

import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.AlertInfo
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class AlertInfoParser : BaseParser<AlertInfo>() {
    override fun doParse(parser: XmlPullParser?): AlertInfo {
        val alertInfo = AlertInfo()
        parseAttributes(alertInfo, parser)
        return alertInfo
    }

    /**
     * Null info is skipped without error. Each field is read by attribute name through
     * BaseParser.getString, with a default used when the attribute is absent.
     */
    protected fun parseAttributes(info: AlertInfo?, parser: XmlPullParser?) {
        if (info != null) {
            info.title = getString(parser, TITLE, "")
            info.description = getString(parser, DESCRIPTION, "")
            info.validFrom = getString(parser, VALID_FROM, "")
            info.validUntil = getString(parser, VALID_UNTIL, "")
            info.silencedUntil = getString(parser, SILENCED_UNTIL, "")
        }
    }

    /**
     * These attribute names must match the server's XML exactly, since lookups are by name.
     */
    companion object {
        private const val TITLE = "t"
        private const val DESCRIPTION = "d"
        private const val VALID_FROM = "vf"
        private const val VALID_UNTIL = "vu"
        private const val SILENCED_UNTIL = "su"
    }
}
