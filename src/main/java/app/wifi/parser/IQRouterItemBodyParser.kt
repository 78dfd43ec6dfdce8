/*
 * Builds one IQRouterItem from an element subtree by walking tags until the end tag at the depth
 * where parsing began. Attributes of an "iqr" tag fill the scalar fields. A "pfrs" child is handed
 * to PortForwardingRuleParser and an "sls" child to StaticLeaseParser, and their lists are stored
 * on the same response object.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class IQRouterItemBodyParser : AttributeParser<IQRouterItem>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): IQRouterItem? {
        val response = IQRouterItem()
        // XmlPullParser gives a start tag and its matching end tag the same depth, so this value
        // marks which end tag closes the subtree.
        val startingDepth = parser.depth
        var done = false
        while (!done) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Tags with other names are ignored, but the loop still steps through their
                    // children, because nextTag descends into them.
                    when (parser.name) {
                        "iqr" -> readFields(response, parser)
                        "pfrs" -> {
                            val parserList = PortForwardingRuleParser()
                            response.portForwardingRules = parserList.parseList(parser)
                        }
                        "sls" -> {
                            val staticLeaseParser = StaticLeaseParser()
                            response.staticLeases = staticLeaseParser.parseList(parser)
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    // End tags of nested children are deeper and do not stop the loop. For
                    // example, if parsing starts on <iqr> at depth 2, then </pfrs> at depth 3 is
                    // passed over and </iqr> at depth 2 ends it.
                    if (parser.depth == startingDepth) {
                        done = true
                    }
                }
            }

            // Advancing only while not done leaves the parser on the closing end tag when the
            // method returns. nextTag skips whitespace text and throws XmlPullParserException on
            // any other content.
            if (!done) {
                parser.nextTag()
            }
        }
        return response
    }

    /**
     * Copies the attributes of the current tag onto the response. Integer fields pass -1 as the
     * default, the controller flag passes false, and text fields pass an empty string.
     */
    protected fun readFields(response: IQRouterItem, parser: XmlPullParser) {
        val deviceId = getInteger(parser, "did", -1).toInt()
        response.deviceId = deviceId
        val isController = getBoolean(parser, "ic", false)
        response.isController = isController
        val ipAddress = getString(parser, "ip", "")
        response.ipAddress = ipAddress
        val macAddress = getString(parser, "ma", "")
        response.macAddress = macAddress
        val deviceName = getString(parser, "dn", "")
        response.deviceName = deviceName
        val panelType = getInteger(parser, "pt", -1).toInt()
        response.panelType = panelType
        val startingIP = getString(parser, "sip", "")
        response.startingIP = startingIP
        val netmask = getString(parser, "nm", "")
        response.netmask = netmask
        // The lease limit is stored as the raw string rather than parsed as a number.
        val leaseLimitSeconds = getString(parser, "lls", "")
        response.leaseLimitSeconds = leaseLimitSeconds
    }
}
