/*
 * Reads the attributes of the element at the parser's current position into a
 * PotentialConnectionInfo, turning the two integer attributes into Ints and keeping the address
 * and port as strings.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import org.xmlpull.v1.XmlPullParser

class PotentialConnectionInfoParser : BaseParser<PotentialConnectionInfo>() {
    override fun doParse(parser: XmlPullParser): PotentialConnectionInfo {
        // Passes 4 as the default for "ct" and 0 for "pr"; the "ip" and "p" strings fall back to
        // empty text.
        val connectionType = getInteger(parser, "ct", 4).toInt()
        val ipAddress = getString(parser, "ip", "")
        val port = getString(parser, "p", "")
        val priority = getInteger(parser, "pr", 0).toInt()

        return PotentialConnectionInfo(
            connectionType,
            ipAddress,
            port,
            priority)
    }
}
