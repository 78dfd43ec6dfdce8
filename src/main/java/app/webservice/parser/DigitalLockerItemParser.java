/*
 * Builds a DigitalLockerItem from one element. Its name, description and sort index come from
 * attributes, and a nested "dlfl" child supplies the field list through
 * DigitalLockerFieldItemParser. The tag walk stops at the end tag at the depth where it started.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DigitalLockerItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DigitalLockerItemParser extends AttributeParser<DigitalLockerItem> {
    @Override
    protected DigitalLockerItem parseElement(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        DigitalLockerItem digitalLockerItem = new DigitalLockerItem();
        readItemFields(digitalLockerItem, xmlPullParser);
        return digitalLockerItem;
    }

    protected void readItemFields(DigitalLockerItem digitalLockerItem, XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // Attributes are read first, while the parser is still on the item's start tag and before
        // the loop moves past it.
        digitalLockerItem.setName(getStringAttribute(xmlPullParser, null, "in", ""));
        digitalLockerItem.setDescription(getStringAttribute(xmlPullParser, null, "itn", ""));
        // The value goes through Integer.parseInt, which throws NumberFormatException for text
        // that is not a decimal integer.
        digitalLockerItem.setSortIndex(Integer.parseInt(getIntAttribute(xmlPullParser, null, "iid", -1)));

        // Only an END_TAG at this depth ends the loop, so nested end tags inside the field list
        // don't stop it.
        int depth = xmlPullParser.getDepth();

        while (true) {
            int eventType = xmlPullParser.getEventType();
            if (eventType == XmlPullParser.START_TAG) {
                String elementName = xmlPullParser.getName();

                // Only "dlfl" is handled, and any other start tag is passed with nextTag without
                // being read.
                switch (elementName)
                {
                case "dlfl":
                    digitalLockerItem.setFields(new DigitalLockerFieldItemParser().parseList(xmlPullParser));
                    break;
                }
            }
            else if (eventType == XmlPullParser.END_TAG && xmlPullParser.getDepth() == depth) {
                break;
            }

            xmlPullParser.nextTag();
        }
    }
}
