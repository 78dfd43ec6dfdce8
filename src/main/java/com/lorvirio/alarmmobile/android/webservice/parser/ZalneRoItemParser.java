/*
 * Fills one ZalneRoItem from the wid, cid, wn and ws attributes of the current start tag;
 * WaterSensorItemParser reads the same names into its own item type.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ZalneRoItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ZalneRoItemParser extends BaseParser<ZalneRoItem>
{
    @Override
    protected ZalneRoItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        final ZalneRoItem item = new ZalneRoItem();

        parseAttributes(item, parser);

        return item;
    }

    /**
     * wid, cid and ws must be integers or NumberFormatException is thrown, for example for "12a"
     * or a missing attribute; wn is null when absent.
     */
    protected void parseAttributes(final ZalneRoItem item, final XmlPullParser parser)
    {
        item.setId(Integer.parseInt(parser.getAttributeValue(null, "wid")));
        item.setCustomerId(Integer.parseInt(parser.getAttributeValue(null, "cid")));
        item.setWaterName(parser.getAttributeValue(null, "wn"));
        item.setWaterStatus(Integer.parseInt(parser.getAttributeValue(null, "ws")));
    }
}
