/*
 * Builds a PotentialConnectionInfo from four attributes of the current element: connection type,
 * IP address, port and priority.
 */
package app.camera.parser

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.PotentialConnectionInfo
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

internal class PotentialConnectionInfoParser : AttributeParser<PotentialConnectionInfo>() {

    override fun parseElement(parser: XmlPullParser): PotentialConnectionInfo {
        val connectionType: Int
        val ipAddress: String
        val port: String
        val priority: Int

        // A missing "ct" attribute gives connection type 4; the value from getInteger is narrowed
        // with toInt before it is stored.
        connectionType = getInteger(parser, NAME_CONNECTION_TYPE, 4).toInt()
        ipAddress = getString(parser, NAME_IP_ADDRESS, "")
        // The port stays text and is passed on unparsed, so an absent "p" gives an empty string
        // rather than a number.
        port = getString(parser, NAME_PORT, "")
        // A missing "pr" attribute gives priority 0.
        priority = getInteger(parser, NAME_PRIORITY, 0).toInt();

        return PotentialConnectionInfo(connectionType, ipAddress, port, priority)
    }

    companion object {

        private val NAME_CONNECTION_TYPE = "ct"
        private val NAME_IP_ADDRESS = "ip"
        private val NAME_PORT = "p"
        private val NAME_PRIORITY = "pr"
    }
}
