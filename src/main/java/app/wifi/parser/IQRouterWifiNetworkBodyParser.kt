/*
 * Builds one IQRouterWifiNetworkItem by walking tags until the end tag at the starting depth.
 * Attributes of an "iqwn" tag fill the network fields. A "cs" child is handed to
 * IQRouterWifiClientParser, and the resulting client list is stored on the same response.
 */
package app.wifi.parser

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.wifi.webservice.response.IQRouterWifiNetworkItem
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@StabilityInferred(parameters = 0)
class IQRouterWifiNetworkBodyParser : AttributeParser<IQRouterWifiNetworkItem>() {
    @Throws(IOException::class, XmlPullParserException::class)
    override fun parseElement(parser: XmlPullParser): IQRouterWifiNetworkItem? {
        val response = IQRouterWifiNetworkItem()
        // A start tag and its matching end tag share a depth, so this value identifies the end tag
        // that closes the subtree being parsed.
        val startingDepth = parser.depth
        var done = false
        while (!done) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // Other tag names are ignored, although nextTag still walks through their
                    // children.
                    when (parser.name) {
                        "iqwn" -> readFields(response, parser)
                        "cs" -> {
                            // The client list replaces any earlier value, so if a second "cs" tag
                            // appears, only the last one is kept.
                            val parserList = IQRouterWifiClientParser()
                            response.wifiClients = parserList.parseList(parser)
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    // End tags of deeper children, such as </cs>, do not match the starting depth
                    // and so do not stop the loop.
                    if (parser.depth == startingDepth) {
                        done = true
                    }
                }
            }

            // The parser stays on the closing end tag when the loop finishes. nextTag throws
            // XmlPullParserException if it meets non-whitespace text.
            if (!done) {
                parser.nextTag()
            }
        }
        return response
    }

    /**
     * Integer attributes pass -1 as the default, boolean flags pass false, and strings pass an
     * empty string.
     */
    protected fun readFields(response: IQRouterWifiNetworkItem, parser: XmlPullParser?) {
        val id = getString(parser, "id", "")
        response.id = id
        val devicePanelType = getInteger(parser, "dpt", -1)
        response.devicePanelType = devicePanelType
        val ssid = getString(parser, "ssid", "")
        response.ssid = ssid
        // The "pwd" attribute is copied as given into the password field.
        val password = getString(parser, "pwd", "")
        response.password = password
        val channel = getInteger(parser, "ch", -1)
        response.channel = channel
        val frequency = getString(parser, "frq", "")
        response.frequency = frequency
        val networkGroup = getInteger(parser, "ng", -1)
        response.networkGroup = networkGroup
        val networkType = getInteger(parser, "nt", -1)
        response.networkType = networkType
        val secondaryNetworkType = getInteger(parser, "snt", -1)
        response.secondaryNetworkType = secondaryNetworkType
        val encryption = getInteger(parser, "ecr", -1)
        response.encryption = encryption
        val isEnabled = getBoolean(parser, "ie", false)
        response.isEnabled = isEnabled
        val canBeDisabled = getBoolean(parser, "cbd", false)
        response.canBeDisabled = canBeDisabled
        val isVisible = getBoolean(parser, "iv", false)
        response.isVisible = isVisible
        val isManaged = getBoolean(parser, "im", false)
        response.isManaged = isManaged
    }
}
