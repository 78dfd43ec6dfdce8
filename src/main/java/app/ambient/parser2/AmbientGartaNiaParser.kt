package app.ambient.parser2

import app.ambient.parser.AmbientGartaNiaPermissionsParser
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaData
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

/**
 * A parser for Ambient Care Receiver data.
 */
class AmbientGartaNiaParser : AttributeParser<AmbientGartaNiaData>() {

    /**
     * Reads from the current tag until the matching end tag at the starting depth, filling one
     * AmbientGartaNiaData from any "acr" and "acp" children.
     */
    override fun parseElement(parser: XmlPullParser): AmbientGartaNiaData {
        val response = AmbientGartaNiaData()

        // Parse tags.
        val expectedDepth = parser.depth
        while (true) {
            when (parser.eventType) {
                XmlPullParser.START_TAG ->
                {
                    when (parser.name) {
                        "acr" -> readReceiverFields(response, parser)
                        "acp" -> {
                            response.ambientGartaNiaPermissions = AmbientGartaNiaPermissionsParser().parse(parser)
                        }
                    }
                }

                // Only the end tag at the starting depth stops the loop, so closing tags of nested
                // children are passed over.
                XmlPullParser.END_TAG -> if (parser.depth == expectedDepth) {
                    break
                }
            }

            // nextTag skips whitespace text but throws on any other text content between tags.
            parser.nextTag()
        }

        return response
    }

    protected fun readReceiverFields(response: AmbientGartaNiaData, parser: XmlPullParser) {
        // Reads the <acrr> and <rid> values, followed by the receiver permissions.
        response.deviceRegistrationStatus = getInteger(parser, "acrr", 0)
        response.ambientGartaNiaId = getInteger(parser, "rid", 0)
        // Permissions are also set by an "acp" tag, so whichever of "acr" and "acp" is read later
        // wins.
        response.ambientGartaNiaPermissions = AmbientGartaNiaPermissionsParser().parse(parser)
    }

    companion object
}
