/*
 * Reads the WebRTC stream endpoint attributes of the current element and builds one
 * WebRTCStreamEndpoint from them.
 */
package app.video.parser

import com.lorvirio.alarmmobile.android.feature.video.webservice.response.WebRTCStreamEndpoint
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser
import org.xmlpull.v1.XmlPullParser

class WebRTCStreamEndpointParser : AttributeParser<WebRTCStreamEndpoint>() {
    override fun parseElement(parser: XmlPullParser): WebRTCStreamEndpoint {
        val signalingServerUrl = getStringAttributeDefault(parser, "SignalingServerUrl", "")
        val signalingServerToken = getStringAttributeDefault(parser, "SignalingServerToken", "")
        val cameraAuthToken = getStringAttributeDefault(parser, "CameraAuthToken", "")
        // The delay is read as a boxed Long with 0 as the fallback, so a missing attribute gives a
        // 0 ms delay.
        val halfDuplexReenableAudioDelayInMs = getBoxedLong(parser, "HalfDuplexReenableAudioDelayInMs", 0L)
        // MaxLoadTimeSeconds falls back to -1.
        val maxLoadTimeSeconds = getIntAttribute(parser, "MaxLoadTimeSeconds", -1)

        // The arguments follow the constructor's order. The three strings share one type, so
        // swapping them would still compile.
        return WebRTCStreamEndpoint(signalingServerUrl, signalingServerToken, cameraAuthToken, halfDuplexReenableAudioDelayInMs, maxLoadTimeSeconds)
    }
}
