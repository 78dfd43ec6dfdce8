/*
 * Parses a list of wellness activity items, matching "wai" elements and giving each to a new
 * WellnessActivityItemParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.WellnessActivityItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class WellnessActivityItemListParser extends ArrayListParser<WellnessActivityItem> {

    /**
     * WellnessActivityItemParser reads an item's attributes when it sees a "wai" start tag, the
     * same name this list matches.
     */
    private String listElementName = "wai";

    @Override
    protected WellnessActivityItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException, IOException {
        return new WellnessActivityItemParser().parse(parser);
    }

    @Override
    protected String getListElementName() {
        return listElementName;
    }
}
