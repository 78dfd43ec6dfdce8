/*
 * Builds a ProductionItem by walking the element the parser starts on and all its descendants. It
 * records the starting depth, takes the value attribute of the three label elements, hands
 * dataPoints to DataPointListParser, and ignores every other tag. The walk stops at the end tag
 * that returns to the starting depth.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ProductionItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces data transfer objects from XML returned by calls to any command with a ProductionItem
 */
public class ProductionItemParser extends BaseParser<ProductionItem> {
    @Override
    protected ProductionItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ProductionItem item = new ProductionItem();
        // This depth identifies the item's own end tag; end tags of inner elements sit deeper and
        // do not stop the loop.
        int startTagDepth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {

                String elementName = parser.getName();

                switch (elementName) {
                    case "midLabel":
                        item.setMidLabel(parser.getAttributeValue(null, "value"));
                        break;

                    case "endLabel":
                        item.setEndLabel(parser.getAttributeValue(null, "value"));
                        break;

                    case "startLabel":
                        item.setStartLabel(parser.getAttributeValue(null, "value"));
                        break;

                    case "dataPoints":
                        // The nested list parser takes over the stream here, and the loop resumes
                        // with nextTag from wherever that call leaves the parser.
                        item.setDataPoints(new DataPointListParser().parse(parser));
                        break;
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == startTagDepth) {
                // Stop and return when we consume the corresponding end tag
                break;
            }

            // nextTag skips whitespace-only text and throws XmlPullParserException on any other
            // text, so these elements must not hold text content.
            parser.nextTag();
        }

        return item;
    }
}
