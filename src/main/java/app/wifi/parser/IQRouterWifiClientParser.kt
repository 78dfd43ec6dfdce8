/*
 * Parses a list of "c" entries into IQRouterWifiClientItem objects, delegating each entry to
 * IQRouterWifiClientBodyParser.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiClientItem
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class IQRouterWifiClientParser : XmlListParser<IQRouterWifiClientItem>() {
    /**
     * Gives the tag name for each entry inside the "cs" element that IQRouterWifiNetworkBodyParser
     * hands to this parser.
     */
    override fun getTagName(): String = "c"

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseItem(parser: XmlPullParser): IQRouterWifiClientItem {
        val responseParser = IQRouterWifiClientBodyParser()
        return responseParser.parse(parser)
    }
}
