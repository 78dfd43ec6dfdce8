/*
 * Parses a list of wellness sensor activity events, matching "wsai" elements and giving each to a
 * new WellnessSensorActivityItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessSensorActivityItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessSensorActivityItemListParser extends ArrayListParser<WellnessSensorActivityItem>
{
    /**
     * WellnessActivityItemParser uses this parser for both its "oce" and "ne" children, so both
     * lists hold "wsai" elements.
     */
    private String listElementName = "wsai";

    @Override
    protected WellnessSensorActivityItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException, IOException
    {
        return new WellnessSensorActivityItemParser().parse(parser);
    }

    @Override
    protected String getListElementName() {return listElementName;}
}
