/*
 * Assembles a WelleTroAlertData by walking the child tags of the current XML element. It hands the
 * "ai" and "ps" subtrees to AlertInfoParser and PanelStatusParser. It stops on the end tag that
 * closes the element it started on.
 */
package com.lorvirio.alarmmobile.android.feature.severeweatheralerts.webservices.parser

import alarm.welletro.parser.PanelStatusParser
import com.lorvirio.alarmmobile.android.feature.severeweatheralerts.businessobjects.WelleTroAlertData
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class WelleTroAlertDataParser : BaseParser<WelleTroAlertData>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun doParse(parser: XmlPullParser?): WelleTroAlertData {
        val welleTroAlertData = WelleTroAlertData()
        // The depth where parsing began marks the end condition. Only an END_TAG back at this
        // depth ends the loop, so end tags of nested children are passed over.
        val depth = parser?.depth
        while (true) {
            val eventType = parser?.eventType
            if (eventType == XmlPullParser.START_TAG) {
                // Tags with any other name are ignored and the walk simply moves on.
                when (parser?.name) {
                    "CameraGroup" -> parseAttributes(welleTroAlertData, parser)
                    "ai" -> welleTroAlertData.alertInfo = AlertInfoParser().parse(parser)
                    "ps" -> welleTroAlertData.panelStatus = PanelStatusParser().parse(parser)
                }
            } else if (eventType == XmlPullParser.END_TAG && parser?.depth == depth) {
                return welleTroAlertData
            }
            // nextTag skips whitespace-only text but throws XmlPullParserException on other text
            // content. That is why doParse declares it.
            parser?.nextTag()
        }
    }

    protected fun parseAttributes(data: WelleTroAlertData?, parser: XmlPullParser?) {}
}
