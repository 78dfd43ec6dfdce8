/*
 * Parses a water sensor list by matching each "wsi" element and giving it to a new
 * WaterSensorItemParser that fills one item from its attributes.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WaterSensorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WaterSensorItemListParser extends ArrayListParser<WaterSensorItem> {
    @Override
    protected WaterSensorItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException, IOException {
        return new WaterSensorItemParser().parse(parser);
    }

    @Override
    protected String getListElementName() {
        return "wsi";
    }
}
