/*
 * Reads an RTSP stream configuration from the attributes of the current element into a new
 * RtspStreamConfig. readFields is protected, so a subclass can read more attributes.
 */
package app.video.parser;

import org.xmlpull.v1.XmlPullParser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.stream.config.RtspStreamConfig;

public class RtspParser extends AttributeParser<RtspStreamConfig> {

    @Override
    protected RtspStreamConfig parseElement(XmlPullParser parser) {
        RtspStreamConfig config = new RtspStreamConfig();
        readFields(config, parser);
        return config;
    }

    protected void readFields(RtspStreamConfig config, XmlPullParser parser) {
        // Every attribute is optional. Absent ones give an empty host, SSL off and port 200.
        config.setHost(getStringAttributeDefault(parser, "rtspurl", ""));
        config.setUseSsl(getBooleanAttribute(parser, "csda", false));
        config.setPort(getIntAttribute(parser, "bfmrs", 200));
    }
}
