package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.OutputItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces data transfer objects from XML returned by calls to any command with a OutputItem
 */
public class OutputItemParser extends BaseParser<OutputItem> {
    @Override
    protected OutputItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        OutputItem item = new OutputItem();
        // This is the depth of the opening tag. Only an END_TAG at this same depth ends the loop,
        // so closing tags of children do not stop it.
        int tagStartingDepth = parser.getDepth();
        while (true) {
            int eventType = parser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {

                String elementName = parser.getName();

                if (elementName.equals("kw")) {
                    // Double.parseDouble throws NullPointerException if "value" is missing and
                    // NumberFormatException if it is not numeric.
                    item.setKw(Double.parseDouble(parser.getAttributeValue(null, "value")));

                } else if (elementName.equals("avg")) {
                    item.setAvg(Double.parseDouble(parser.getAttributeValue(null, "value")));
                }
            } else if (eventType == XmlPullParser.END_TAG && parser.getDepth() == tagStartingDepth) {
                // Stop and return when we consume the corresponding end tag
                break;
            }

            // nextTag skips whitespace but throws XmlPullParserException on any other text, so
            // children must carry their data in attributes.
            parser.nextTag();
        }

        return item;
    }
}
