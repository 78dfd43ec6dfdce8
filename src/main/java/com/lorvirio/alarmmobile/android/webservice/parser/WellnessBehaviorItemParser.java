/*
 * Fills one WellnessBehaviorItem from the attributes of the current start tag and returns it once
 * parseAttributes finishes.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessBehaviorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessBehaviorItemParser extends BaseParser<WellnessBehaviorItem>
{
    @Override
    protected WellnessBehaviorItem doParse(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        final WellnessBehaviorItem item = new WellnessBehaviorItem();
        parseAttributes(item, parser);
        return item;
    }

    /**
     * ba and bsd are parsed as doubles (NullPointerException if absent), and bst as an int
     * (NumberFormatException if absent or not integral, for example "2.0"). bn, bd and wbv stay
     * raw strings, null when missing.
     */
    protected void parseAttributes(WellnessBehaviorItem item, XmlPullParser parser)
    {
        item.setBehaviorAverage(Double.parseDouble(parser.getAttributeValue(null, "ba")));
        item.setBehaviorStandardDeviation(Double.parseDouble(parser.getAttributeValue(null, "bsd")));
        item.setBehaviorSubType(Integer.parseInt(parser.getAttributeValue(null, "bst")));
        item.setBehaviorName(parser.getAttributeValue(null, "bn"));
        item.setBehaviorDescription(parser.getAttributeValue(null, "bd"));
        // The behavior value is kept as text, not as a number.
        item.setBehaviorValueString(parser.getAttributeValue(null, "wbv"));

    }
}
