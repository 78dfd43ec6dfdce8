/*
 * Builds a list of ZalnoZaHistoryItem from repeated schi elements, handing each one to a new
 * ZalnoZaHistoryItemParser while ArrayListParser supplies the iteration.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.ZalnoZaHistoryItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces List<ZalnoZaHistoryItem> from XML
 */
public class ZalnoZaHistoryItemListParser extends ArrayListParser<ZalnoZaHistoryItem> {
    @Override
    protected String getListElementName() {
        return "schi";
    }

    @Override
    protected ZalnoZaHistoryItem doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Goes through parse rather than calling doParse directly, unlike the filter option list
        // parsers in this package.
        return new ZalnoZaHistoryItemParser().parse(parser);
    }
}
