package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WaterSensorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WaterSensorItemParser extends BaseParser<WaterSensorItem> {

    @Override
    protected WaterSensorItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException {
        final WaterSensorItem item = new WaterSensorItem();

        parseAttributes(item, parser);

        return item;
    }

    /**
     * Uses the same attribute names as ZalneRoItemParser. wid, cid and ws must be integers, or
     * NumberFormatException is thrown. wn is null when absent.
     */
    protected void parseAttributes(final WaterSensorItem item, final XmlPullParser parser) {
        item.setId(Integer.parseInt(parser.getAttributeValue(null, "wid")));
        item.setCustomerId(Integer.parseInt(parser.getAttributeValue(null, "cid")));
        item.setWaterName(parser.getAttributeValue(null, "wn"));
        item.setWaterStatus(Integer.parseInt(parser.getAttributeValue(null, "ws")));
    }
}
