/*
 * Builds one IQRouterPortForwardingRulesItem from the attributes of the current "pfr" element,
 * without reading any child tags.
 */
package app.wifi.parser

import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterPortForwardingRulesItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal class PortForwardingRuleBodyParser : AttributeParser<IQRouterPortForwardingRulesItem>() {
    /**
     * The nullable parser is passed straight to readFields.
     */
    override fun parseElement(parser: XmlPullParser?): IQRouterPortForwardingRulesItem {
        val response = IQRouterPortForwardingRulesItem()
        readFields(response, parser)
        return response
    }

    protected fun readFields(response: IQRouterPortForwardingRulesItem, parser: XmlPullParser?) {
        val id = getString(parser, "id", "")
        response.id = id
        val iPAddress = getString(parser, "ip", "")
        response.iPAddress = iPAddress
        // Both ports are kept as strings, passing an empty default. Only the protocol is read as
        // an integer, with -1 as its default.
        val internalPort = getString(parser, "ipt", "")
        response.internalPort = internalPort
        val externalPort = getString(parser, "ept", "")
        response.externalPort = externalPort
        val protocol = getInteger(parser, "pro", -1)
        response.protocol = protocol
    }
}
