/*
 * Builds a list of BraleRioFilterOptionGroup from repeated scfog elements, handing each one to a
 * new ZalnoZaFiltersOptionGroupParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOptionGroup;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces List&lt;BraleRioFilterOptionGroup&gt; from XML
 */

public class ZalnoZaFiltersOptionGroupListParser extends ArrayListParser<BraleRioFilterOptionGroup> {

    private String mListElementName;

    public ZalnoZaFiltersOptionGroupListParser() {
        mListElementName = "scfog";
    }

    @Override
    protected String getListElementName() {
        return mListElementName;
    }

    @Override
    protected BraleRioFilterOptionGroup doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // Passing the same scfog name lets the group parser recognise the start tag its loop
        // begins on and read the group attributes from that element.
        return new ZalnoZaFiltersOptionGroupParser(mListElementName).doParse(parser);
    }
}
