package com.lorvirio.alarmmobilegeoservices.android.parser;

import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;
import com.lorvirio.alarmmobilegeoservices.android.response.GeoFenceItem;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a GeoFenceItem from the XML response.
 */
public class BaseGeoFenceItemParser extends BaseParser<GeoFenceItem> {

    protected GeoFenceItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        GeoFenceItem item = new GeoFenceItem();
        // Only the attributes of the current tag are read, and the parser is not advanced.
        parseAttributes(item, parser);
        return item;
    }
    
    /**
     * Parses the desired attributes from the XML response.
     * 
     * @param dataItem A GeoFenceItem to use for attribute storage
     * @param parser An XML Parser to interpret the server results.
     */
    protected void parseAttributes(GeoFenceItem dataItem, XmlPullParser parser) {
        // Every numeric attribute is required. A missing one throws from Long.parseLong or
        // Integer.parseInt as NumberFormatException, or from Double.parseDouble as
        // NullPointerException. Only fn may be absent, and it is then stored as null.
        dataItem.setFenceId(Long.parseLong(parser.getAttributeValue(null, "fi")));
        dataItem.setFenceName(parser.getAttributeValue(null, "fn"));
        dataItem.setCenterLatitude(Double.parseDouble(parser.getAttributeValue(null, "clat")));
        dataItem.setCenterLongitude(Double.parseDouble(parser.getAttributeValue(null, "clong")));
        // Radii are whole meters, so a decimal value such as "50.5" throws.
        dataItem.setInsideRadiusMeters(Integer.parseInt(parser.getAttributeValue(null, "ir")));
        dataItem.setOutsideRadiusMeters(Integer.parseInt(parser.getAttributeValue(null, "or")));
    }
}
