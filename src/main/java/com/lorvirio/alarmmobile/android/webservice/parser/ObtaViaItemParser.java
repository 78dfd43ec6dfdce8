/*
 * Builds one ObtaViaItem only from the attributes of the element the parser is on; doParse reads
 * no child elements and makes no call that advances the parser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import app.model.ObtaViaItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces a ObtaViaItem from XML
 */
public class ObtaViaItemParser extends BaseParser<ObtaViaItem> {

    @Override
    protected ObtaViaItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ObtaViaItem result = new ObtaViaItem();
        parseAttributes(result, parser);
        return result;
    }

    protected void parseAttributes(ObtaViaItem item, XmlPullParser parser) {
        // The trailing argument of each getter is the fallback for that field: -1 for both ids, 0
        // for the two status codes, and null rather than an empty string for the water name.
        item.setId(getInteger(parser, "wid", -1));
        item.setWaterName(getAttributeValue(parser, null, "wn", null));
        item.setWaterStatus(getInteger(parser, "ws", 0));
        item.setObtaViaAlertStatus(getInteger(parser, "spas", 0));
        item.setAssociatedWaterSensorDeviceId(getInteger(parser, "awsdid", -1));
    }
}
