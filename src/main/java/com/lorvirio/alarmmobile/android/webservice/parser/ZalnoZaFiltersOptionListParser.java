/*
 * Builds a list of BraleRioFilterOption from repeated fo elements, reading each one with a new
 * ZalnoZaFiltersOptionParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.video.zalnoza.businessobject.BraleRioFilterOption;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser which produces List&lt;BraleRioFilterOption&gt; from XML
 */

public class ZalnoZaFiltersOptionListParser extends ArrayListParser<BraleRioFilterOption> {

    /**
     * Always fo, because the only constructor sets it and nothing else assigns it.
     */
    private String mListElementName;

    public ZalnoZaFiltersOptionListParser() {
        mListElementName = "fo";
    }

    @Override
    protected String getListElementName() {
        return mListElementName;
    }

    @Override
    protected BraleRioFilterOption doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        // The option parser reads attributes only, so any children of an fo element are not read
        // here.
        return new ZalnoZaFiltersOptionParser().doParse(parser);
    }
}
