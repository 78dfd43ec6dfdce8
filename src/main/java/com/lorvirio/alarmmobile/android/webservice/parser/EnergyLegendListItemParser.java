/*
 * Reads one legend entry into an EnergyLegendListItem. It walks tags from the current element
 * until the end tag at the starting depth, taking the id, start, end, text and c attributes from
 * any "ld" start tag it meets.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.energy.businessobject.EnergyLegendListItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.BaseParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EnergyLegendListItemParser extends BaseParser<EnergyLegendListItem>
{

    @Override
    protected EnergyLegendListItem doParse(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        EnergyLegendListItem item = new EnergyLegendListItem();

        final int startDepth = parser.getDepth();

        while (true)
        {
            int eventType = parser.getEventType();

            if (eventType == XmlPullParser.START_TAG)
            {
                String nodeName = parser.getName();

                // The starting element itself counts when it is named "ld", as it is for
                // EnergyLegendListParser's elements. If several "ld" tags are met, each overwrites
                // the fields, so the last one wins.
                if (nodeName.equals("ld"))
                {
                    parseAttributes(item, parser);
                }
            }
            else if (eventType == XmlPullParser.END_TAG)
            {
                if (parser.getDepth() == startDepth)
                {
                    break;
                }
            }

            parser.nextTag();
        }

        return item;
    }

    protected void parseAttributes(EnergyLegendListItem item, XmlPullParser parser)
    {
        // A missing or non-numeric id makes Integer.parseInt throw. The other four attributes are
        // stored as raw strings, and getAttributeValue gives null for any that are absent.
        item.setMeterId(Integer.parseInt(parser.getAttributeValue(null, "id")));
        item.setStartTime(parser.getAttributeValue(null, "start"));
        item.setStopTime(parser.getAttributeValue(null, "end"));
        item.setText(parser.getAttributeValue(null, "text"));
        item.setColor(parser.getAttributeValue(null, "c"));
    }
}
