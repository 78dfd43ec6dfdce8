package app.ambient.parser2

import parsers.ResponseParser
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaEventResponse
import org.xmlpull.v1.XmlPullParser

/**
 * A parser for the Ambient Care Receiver event response data.
 */
class AmbientGartaNiaEventParser : ResponseParser<AmbientGartaNiaEventResponse>() {
    override fun parseElement(parser: XmlPullParser): AmbientGartaNiaEventResponse {
        return AmbientGartaNiaEventResponse().apply {
            // parseResponse fills this new response from the "acre" element, and the same instance is
            // returned.
            parseResponse(PARENT_TAG, this, parser)
        }
    }

    companion object {
        private const val PARENT_TAG = "acre"
    }
}
