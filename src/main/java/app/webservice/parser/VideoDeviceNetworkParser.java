/*
 * Reads a VideoDeviceNetwork from an element's attributes and then walks its children until the
 * element's own end tag. A "snc" child supplies the network fields again, and an "ipa" child
 * supplies the address list through TextParser2 with item tag "ipai". Other children are stepped
 * over tag by tag.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.VideoDeviceNetwork;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.WifiSecurity;

public class VideoDeviceNetworkParser extends AttributeParser<VideoDeviceNetwork>{
    @Override
    protected VideoDeviceNetwork parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        VideoDeviceNetwork device = new VideoDeviceNetwork();
        readNetworkFields(device, parser);
        // XmlPullParser reports the same depth on a start tag and its matching end tag, so an end
        // tag at this depth can only close the element parsing began on. Deeper end tags belong to
        // children.
        int outerDepth = parser.getDepth();
        while( true ) {

            if (parser.getEventType() == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // The first pass sees the outer start tag itself, which matches neither name.
                // Reading "snc" replaces every network field, and an attribute absent on "snc"
                // resets that field to its default.
                if (tag.equals("snc"))
                    readNetworkFields(device, parser);
                else if (tag.equals("ipa"))
                    device.setAddresses(new TextParser2("ipai").parseList(parser));
            } else if (parser.getEventType() == XmlPullParser.END_TAG) {
                if (parser.getDepth() == outerDepth) {
                    return device;
                }
            }
            // nextTag skips whitespace but throws XmlPullParserException if the next event is text
            // or anything other than a start or end tag.
            parser.nextTag();
        }
    }

    protected void readNetworkFields(VideoDeviceNetwork device, XmlPullParser parser) {
        device.setIpAddress(getStringAttributeDefault(parser, "gwa", ""));
        device.setMacAddress(getStringAttributeDefault(parser, "sm", ""));
        // A missing "et" falls back to the value of WifiSecurity.NONE before
        // WifiSecurity.fromValue converts it. The string fields fall back to "".
        device.setConnectionType(WifiSecurity.fromValue(getIntAttribute(parser, "et", WifiSecurity.NONE.getValue())));
        device.setGateway(getStringAttributeDefault(parser, "dns1", ""));
        device.setDnsServer(getStringAttributeDefault(parser, "dns2", ""));
    }
}
