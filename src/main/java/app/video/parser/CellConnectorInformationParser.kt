/*
 * Reads from the current element whether the cell data limit has been reached, plus the message
 * that goes with it, into a CellConnectorInformation.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.CellConnectorInformation
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class CellConnectorInformationParser : AttributeParser<CellConnectorInformation>() {
    override fun parseElement(parser: XmlPullParser?): CellConnectorInformation {
        val hasReachedCellDataLimit = getBooleanAttribute(parser, "HasReachedCellDataLimit", false)
        // Both values have fallbacks when their attributes are missing: false for the flag and an
        // empty message.
        val cellDataLimitReachedErrorMessage = getStringAttributeDefault(parser, "CellDataLimitReachedErrorMessage", "")

        return CellConnectorInformation(hasReachedCellDataLimit, cellDataLimitReachedErrorMessage)
    }
}
