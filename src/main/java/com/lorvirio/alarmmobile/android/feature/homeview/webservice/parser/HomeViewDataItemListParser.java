/*
 * Collects HomeViewDataItem objects from a GetHomeViewData list. The base ArrayListParser works
 * with the element name given below, and each element it passes on is read by a fresh
 * HomeViewDataItemParser.
 */
package com.lorvirio.alarmmobile.android.feature.homeview.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.homeview.webservice.businessobject.HomeViewDataItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses a list of items from a GetHomeViewData response.
 */
public class HomeViewDataItemListParser extends ArrayListParser<HomeViewDataItem> {

    @Override
    protected String getListElementName() {
        return "uhvdd";
    }

    @Override
    protected HomeViewDataItem doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // A new parser per element means no state carries over from one item to the next.
        return new HomeViewDataItemParser().parse(parser);
    }
}
