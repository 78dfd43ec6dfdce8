/*
 * Reads one "wi" element into a WaterIssueItem: description, detection start and end, icon and
 * trouble condition type.
 */
package water.parser

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import alarm.icons.NotificationIcon
import app.model.WaterIssueItem
import org.xmlpull.v1.XmlPullParser

class WiParser : AttributeParser<WaterIssueItem>() {
    override fun parseElement(parser: XmlPullParser): WaterIssueItem {
        val response = WaterIssueItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: WaterIssueItem, parser: XmlPullParser) {
        response.issueDescription = getString(parser, "ides", "")
        // The start and end times stay as the raw attribute strings, with "" when absent.
        response.detectedStart = getString(parser, "ds", "")
        response.detectedEnd = getString(parser, "de", "")
        // A missing "icn" defaults to NOT_SET's value, and the number is then turned back into an
        // icon by fromValue.
        val icon = getInteger(parser, "icn", NotificationIcon.NOT_SET.value)
        response.icon = NotificationIcon.fromValue(icon.toInt())
        // -1 when "tct" is absent.
        response.troubleConditionType = getInteger(parser, "tct", -1).toInt()
    }
}
