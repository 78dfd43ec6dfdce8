/*
 * Builds one StreamConfig from a "vsei" element and its children. It walks the tags with nextTag
 * until the element ends, handing "rtsp", "srtp" and "webrtc" children to their own parsers.
 */
package app.video.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.camera.presentation.StreamProtocol;
import app.stream.config.StreamConfig;

public class VideoSelectionParser extends AttributeParser<StreamConfig> {

    @Override
    protected StreamConfig parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        StreamConfig streamConfig = new StreamConfig();
        // The depth recorded at the opening tag equals the depth of its matching end tag, which is
        // how the loop tells the element's own end from a child's end.
        int depth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Other tag names are passed over without action, and nextTag then moves on from
                // wherever the parser stands.
                if (name.equals("vsei")) {
                    readStreamType(streamConfig, parser);
                } else if (name.equals("rtsp")) {
                    streamConfig.setRtspConfig(new RtspParser().parseRoot(parser));
                } else if (name.equals("srtp")) {
                    streamConfig.setSrtpConfig(new SrtpParser().parseRoot(parser));
                } else if (name.equals("webrtc")) {
                    streamConfig.setWebRtcEndpoint(new WebRTCStreamEndpointParser().parseRoot(parser));
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                return streamConfig;
            }
            // nextTag skips whitespace and throws XmlPullParserException if it meets other text,
            // so text content inside the element makes the parse fail.
            parser.nextTag();
        }
    }

    /**
     * A missing "st" attribute passes -1 to fromValue.
     */
    protected void readStreamType(StreamConfig streamConfig, XmlPullParser parser) {
        streamConfig.setConnectionParams(
                StreamProtocol.Companion.fromValue(
                        getIntAttribute(parser, "st", -1)
                )
        );
    }
}
