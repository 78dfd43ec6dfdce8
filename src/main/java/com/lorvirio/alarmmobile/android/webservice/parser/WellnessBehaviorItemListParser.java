/*
 * Parses a list of wellness behavior items by matching "wbi" elements and giving each to a new
 * WellnessBehaviorItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessBehaviorItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessBehaviorItemListParser extends ArrayListParser<WellnessBehaviorItem>
{
    private String listElementName = "wbi";

    @Override
    protected WellnessBehaviorItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        // Each element is read from its attributes only, so a fresh parser per element carries
        // nothing between items.
        return new WellnessBehaviorItemParser().parse(parser);
    }

    @Override
    protected String getListElementName()
    {
        return listElementName;
    }

}
