/*
 * Builds one IQRouterStaticLeaseItem from the string attributes of the current "sl" element. It
 * reads only attributes and no child tags.
 */
package app.wifi.parser

import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterStaticLeaseItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal class StaticLeaseBodyParser : AttributeParser<IQRouterStaticLeaseItem>() {
    override fun parseElement(parser: XmlPullParser?): IQRouterStaticLeaseItem {
        val response = IQRouterStaticLeaseItem()
        readFields(response, parser)
        return response
    }

    /**
     * The safe calls make a null response a no-op. parseElement always passes a freshly created
     * item, and each field passes an empty string as its default.
     */
    protected fun readFields(response: IQRouterStaticLeaseItem?, parser: XmlPullParser?) {
        response?.id = getString(parser, "id", "")
        response?.hostName = getString(parser, "hn", "")
        response?.ipAddress = getString(parser, "ip", "")
        response?.macAddress = getString(parser, "mac", "")
    }
}
