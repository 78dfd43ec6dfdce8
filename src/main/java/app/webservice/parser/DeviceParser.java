/*
 * Reads a list of "dev" elements into PollConfig objects and hands each item to a new
 * DeviceInfoParser.
 */
package app.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.model4.PollConfig;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

public class DeviceParser extends XmlListParser<PollConfig>
{
    @Override
    protected String getTagName()
    {
        return "dev";
    }

    @Override
    protected PollConfig parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // DeviceInfoParser reads both the attributes and the nested sensor id list of one item.
        return new DeviceInfoParser().parseRoot(parser);
    }

}
