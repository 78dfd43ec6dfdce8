/*
 * Parses the "pfr" entries under a "pfrs" element into port-forwarding rule items, delegating each
 * entry to PortForwardingRuleBodyParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterPortForwardingRulesItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class PortForwardingRuleParser : XmlListParser<IQRouterPortForwardingRulesItem>() {
    /**
     * Gives the tag name for each rule entry, used when IQRouterItemBodyParser meets a "pfrs"
     * child.
     */
    override fun getTagName(): String = "pfr"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): IQRouterPortForwardingRulesItem {
        val responseParser = PortForwardingRuleBodyParser()
        return responseParser.parse(parser)
    }
}
