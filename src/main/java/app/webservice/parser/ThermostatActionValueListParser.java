/*
 * Sets the item tag "vi" for a thermostat action's value list and sends each item to
 * ThermostatActionValueItemParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ThermostatActionValueItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ThermostatActionValueListParser extends XmlListParser<ThermostatActionValueItem>
{
    @Override
    protected String getTagName()
    {
        return "vi";
    }

    @Override
    protected ThermostatActionValueItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new item parser is created per item, so each value is read independently.
        return new ThermostatActionValueItemParser().parseRoot(parser);
    }
}
