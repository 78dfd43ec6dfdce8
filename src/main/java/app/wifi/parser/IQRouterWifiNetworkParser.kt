/*
 * Parses a list of "iqwn" entries into IQRouterWifiNetworkItem objects, delegating each entry's
 * subtree to IQRouterWifiNetworkBodyParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class IQRouterWifiNetworkParser : XmlListParser<IQRouterWifiNetworkItem>() {
    /**
     * Gives the tag name for each entry, the same name whose attributes
     * IQRouterWifiNetworkBodyParser reads.
     */
    override fun getTagName(): String = "iqwn"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): IQRouterWifiNetworkItem {
        val responseParser = IQRouterWifiNetworkBodyParser()
        return responseParser.parse(parser)
    }
}
