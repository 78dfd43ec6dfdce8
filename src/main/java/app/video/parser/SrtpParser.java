/*
 * Reads an SRTP stream configuration from the attributes of the current element into a new
 * SrtpStreamConfig, one attribute per setter. readFields is protected, so a subclass can read more
 * attributes.
 */
package app.video.parser;

import org.xmlpull.v1.XmlPullParser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import app.stream.config.SrtpStreamConfig;

public class SrtpParser extends AttributeParser<SrtpStreamConfig> {

    @Override
    protected SrtpStreamConfig parseElement(XmlPullParser parser) {
        SrtpStreamConfig config = new SrtpStreamConfig();
        readFields(config, parser);
        return config;
    }

    protected void readFields(SrtpStreamConfig config, XmlPullParser parser) {
        // Every attribute is optional and falls back to the literal default beside it, so an
        // element with no attributes still yields a config with every field set.
        config.setSessionId(getStringAttributeDefault(parser, "sdp", ""));
        config.setMasterKey(getStringAttributeDefault(parser, "vip", "-1"));
        config.setSsrc(getIntAttribute(parser, "vp", 5004));
        config.setSalt(getStringAttributeDefault(parser, "vck", ""));
        config.setAuthKey(getStringAttributeDefault(parser, "vcc", ""));
        config.setSessionKey(getStringAttributeDefault(parser, "vca", ""));
        config.setMki(getStringAttributeDefault(parser, "aip", ""));
        config.setKeyDerivationIndex(getIntAttribute(parser, "ap", 5006));
        config.setKeySecret(getStringAttributeDefault(parser, "ack", ""));
        config.setHost(getStringAttributeDefault(parser, "acc", ""));
        config.setStreamPath(getStringAttributeDefault(parser, "aca", ""));
        config.setPort(getIntAttribute(parser, "ac", 2));
        // These three use getBoxedLong because defaults such as 3405692433 lie above the int
        // maximum of 2147483647 and need a long.
        config.setSequenceStart(getBoxedLong(parser, "oassrc", 0xDEADBEEFL));
        config.setTimestampStart(getBoxedLong(parser, "iassrc", 3405692433L));
        config.setPacketCount(getBoxedLong(parser, "ivssrc", 3405692433L));
    }

}
