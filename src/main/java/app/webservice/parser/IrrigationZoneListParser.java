/*
 * Sets the item tag "izi" for a list of irrigation zones and delegates each item to
 * IrrigationZoneItemParser.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.IrrigationZoneItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list of irrigation zone items.
 */
public class IrrigationZoneListParser extends XmlListParser<IrrigationZoneItem>
{
    @Override
    protected String getTagName()
    {
        return "izi";
    }

    @Override
    protected IrrigationZoneItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // One parser instance is created per item, which keeps the items independent of each
        // other.
        return new IrrigationZoneItemParser().parseRoot(parser);
    }
}
