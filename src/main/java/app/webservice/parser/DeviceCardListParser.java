/*
 * Sets the item tag "dcli" for a list of dashboard card settings and hands each item to
 * FlagSettingsParser. The two dashboard card settings response parsers use it for their "dclio"
 * child.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import app.model4.DashboardCardSettings;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for list items representing the device settings for each dashboard card.
 */
public class DeviceCardListParser extends XmlListParser<DashboardCardSettings>
{
    @Override
    protected String getTagName()
    {
        return "dcli";
    }

    @Override
    protected DashboardCardSettings parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new FlagSettingsParser is created for each item, so no state carries over between
        // items.
        return new FlagSettingsParser().parseRoot(parser);
    }
}
