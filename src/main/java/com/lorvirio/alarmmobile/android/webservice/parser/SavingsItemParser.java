/*
 * Builds a SavingsItem by scanning the element the parser starts on and its descendants for
 * treesSaved and gallonsSaved, taking each one's value attribute as a double. Other tags are
 * ignored, and the scan ends at the end tag that returns to the starting depth.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.SavingsItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces data transfer objects from XML returned by calls to any command with a SavingsItem
 */
public class SavingsItemParser extends BaseParser<SavingsItem> {
    @Override
    protected SavingsItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        SavingsItem item = new SavingsItem();
        int tagStartingDepth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {

                // If a matching tag appears twice, the later value overwrites the earlier one.
                String elementName = parser.getName();

                if (elementName.equals("treesSaved")) {
                    // Double.parseDouble throws NullPointerException when value is absent and
                    // NumberFormatException when it is not numeric, and either exception
                    // propagates out of doParse.
                    item.setTreesSaved(Double.parseDouble(parser.getAttributeValue(null, "value")));

                } else if (elementName.equals("gallonsSaved")) {
                    item.setGallonsSaved(Double.parseDouble(parser.getAttributeValue(null, "value")));
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == tagStartingDepth) {
                // Stop and return when we consume the corresponding end tag
                break;
            }

            parser.nextTag();
        }

        return item;
    }
}
