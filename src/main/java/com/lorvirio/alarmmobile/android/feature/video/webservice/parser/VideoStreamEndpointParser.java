/*
 * Builds a VideoStreamEndpoint from the XML element the pull parser is positioned on. It reads the
 * stream type from the vsei tag's attributes and hands rtsp, srtp and sip child elements to their
 * own parsers. The loop walks tags with nextTag until it reaches an end tag at the depth where it
 * started, which is the closing tag of the starting element. Unrecognized tags are stepped over.
 */
package com.lorvirio.alarmmobile.android.feature.video.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.businessobject.StreamProtocolEnum;
import com.lorvirio.alarmmobile.android.feature.video.webservice.response.VideoStreamEndpoint;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class VideoStreamEndpointParser extends BaseParser<VideoStreamEndpoint> {
    @Override
    protected VideoStreamEndpoint doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        VideoStreamEndpoint info = new VideoStreamEndpoint();
        // Depth of the starting element. An END_TAG at this depth ends the loop, while end tags of
        // nested elements at greater depth are passed over.
        int depth = parser.getDepth();

        while(true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if (name.equals("vsei")) {
                    parseAttributes(info, parser);
                } else if (name.equals("rtsp")) {
                    info.setRtspProperties(new RtspStreamEndpointParser().parse(parser));
                }
                else if (name.equals("srtp")) {
                    info.setSrtpProperties(new SrtpStreamEndpointParser().parse(parser));
                }
                else if (name.equals("sip")) {
                    info.setSipProperties(new SipStreamEndpointParser().parse(parser));
                }
            }
            else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == depth) {
                break;
            }

            // nextTag skips whitespace but throws XmlPullParserException on any other text between
            // tags.
            parser.nextTag();
        }

        return info;
    }

    protected void parseAttributes(VideoStreamEndpoint info, XmlPullParser parser) throws IOException, XmlPullParserException {
        // A missing st attribute yields -1, which is passed to fromInt as it is.
        int type = getInteger(parser, "st", -1);
        info.setStreamType(StreamProtocolEnum.Companion.fromInt(type));
    }
}
