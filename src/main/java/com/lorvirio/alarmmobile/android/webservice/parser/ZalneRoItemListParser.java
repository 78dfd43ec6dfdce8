/*
 * Parses a list of ZalneRoItem entries, each handed to a new ZalneRoItemParser. The element name
 * it matches is "wvi" by default or one given to the constructor.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ZalneRoItem;
import com.lorvirio.alarmmobilecore.android.webservice.parser.ArrayListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ZalneRoItemListParser extends ArrayListParser<ZalneRoItem> {

    private String mListElementName;

    public ZalneRoItemListParser() {
        mListElementName = "wvi";
    }

    /**
     * The given name is stored as passed, with no check for null or empty.
     */
    public ZalneRoItemListParser(final String listElementName) {
        mListElementName = listElementName;
    }

    @Override
    protected ZalneRoItem doParseListElement(final XmlPullParser parser) throws XmlPullParserException, IOException {
        return new ZalneRoItemParser().parse(parser);
    }

    @Override
    protected String getListElementName() {
        return mListElementName;
    }
}
