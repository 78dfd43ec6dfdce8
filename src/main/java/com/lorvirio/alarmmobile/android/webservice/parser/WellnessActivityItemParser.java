/*
 * Builds one wellness activity item by walking the tags of the current element. The "wai" start
 * tag supplies sensor attributes, and "oce" and "ne" children each become a list of sensor
 * activity events. The walk stops at the end tag whose depth matches the depth at entry.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessActivityItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessActivityItemParser extends BaseParser<WellnessActivityItem> {

    @Override
    protected WellnessActivityItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException {
        final WellnessActivityItem item = new WellnessActivityItem();

        final int initialDepth = parser.getDepth();

        while (true) {

            switch (parser.getEventType()) {
                case XmlPullParser.START_TAG:

                    final String tagName = parser.getName();

                    // The first pass handles the current event, so when the parse starts on the
                    // "wai" start tag its attributes are read before any child.
                    if (tagName.equals("wai")) {
                        parseAttributes(item, parser);
                    } else if (tagName.equals("oce")) {
                        item.setOpenCloseEvents(new WellnessSensorActivityItemListParser().parse(parser));
                    } else if (tagName.equals("ne")) {
                        // Both event lists use the same list parser type and so the same "wsai"
                        // elements. nextTag then continues from wherever that nested parse left
                        // the parser.
                        item.setNotificationEvents(new WellnessSensorActivityItemListParser().parse(parser));
                    }

                    break;

                case XmlPullParser.END_TAG:

                    if (parser.getDepth() == initialDepth) {
                        return item;
                    }

                    break;
            }

            parser.nextTag();
        }
    }

    /**
     * sid, st and ss must be integers or NumberFormatException is thrown; sn and sl are null when
     * absent.
     */
    protected void parseAttributes(final WellnessActivityItem item, final XmlPullParser parser) {
        item.setSensorId(Integer.parseInt(parser.getAttributeValue(null, "sid")));
        item.setSensorName(parser.getAttributeValue(null, "sn"));
        item.setSensorLocation(parser.getAttributeValue(null, "sl"));
        item.setSensorType(Integer.parseInt(parser.getAttributeValue(null, "st")));
        item.setSensorStatus(Integer.parseInt(parser.getAttributeValue(null, "ss")));
    }
}
