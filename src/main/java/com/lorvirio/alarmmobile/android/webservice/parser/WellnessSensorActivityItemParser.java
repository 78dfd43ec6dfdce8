/*
 * Fills one WellnessSensorActivityItem from the attributes of the current start tag.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessSensorActivityItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessSensorActivityItemParser extends BaseParser<WellnessSensorActivityItem>
{
    @Override
    protected WellnessSensorActivityItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        final WellnessSensorActivityItem item = new WellnessSensorActivityItem();
        parseAttributes(item, parser);
        return item;
    }

    /**
     * ed is kept as text and is null when absent. et and p must be integers, or Integer.parseInt
     * throws NumberFormatException and doParse returns no item.
     */
    protected void parseAttributes(final WellnessSensorActivityItem item, final XmlPullParser parser)
    {
        item.setEventDate(parser.getAttributeValue(null, "ed"));
        item.setEventType(Integer.parseInt(parser.getAttributeValue(null, "et")));
        item.setPriority(Integer.parseInt(parser.getAttributeValue(null, "p")));
    }
}
