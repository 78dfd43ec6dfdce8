/*
 * Builds a PollConfig from one element. Four attributes supply the interval, token, timeout and
 * priority, and IntegerValueParser then reads the sensor id list from the same parser position.
 */
package app.webservice.parser;

import org.xmlpull.v1.XmlPullParser;

import app.model4.PollConfig;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

public class DeviceInfoParser extends AttributeParser<PollConfig>
{
    @Override
    protected PollConfig parseElement(XmlPullParser parser)
    {
        PollConfig pollConfig = new PollConfig();
        parseDeviceInfoFields(pollConfig, parser);
        // The attributes are read first, while the parser still stands on this element's start
        // tag; the sensor ids are parsed after that.
        pollConfig.setSensorIds(new IntegerValueParser().parseList(parser));
        return pollConfig;
    }

    protected void parseDeviceInfoFields(PollConfig pollConfig, XmlPullParser parser)
    {
        // The three numeric attributes "did", "dp" and "dt" are required, and a missing one throws
        // NumberFormatException; a missing "dd" only leaves the token null.
        pollConfig.setPollInterval(Integer.parseInt(parser.getAttributeValue(null, "did")));
        pollConfig.setToken(parser.getAttributeValue(null, "dd"));
        pollConfig.setTimeout(Integer.parseInt(parser.getAttributeValue(null, "dp")));
        pollConfig.setPriority(Integer.parseInt(parser.getAttributeValue(null, "dt")));
    }
}
