package com.lorvirio.alarmmobilecore.android.webservice.parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads the list element the parser stands on: one item for each child element named
 * getListElementName(), up to the list's end tag.
 */
public abstract class ArrayListParser<T> extends BaseParser<ArrayList<T>> {

    protected abstract String getListElementName();

    protected abstract T doParseListElement(XmlPullParser parser) throws XmlPullParserException, IOException;

    @Override
    protected ArrayList<T> doParse(XmlPullParser parser) throws XmlPullParserException, IOException {
        ArrayList<T> items = new ArrayList<>();
        int listDepth = parser.getDepth();
        int event;
        while ((event = parser.nextTag()) != XmlPullParser.END_TAG || parser.getDepth() != listDepth) {
            if (event == XmlPullParser.START_TAG && getListElementName().equals(parser.getName())) {
                items.add(doParseListElement(parser));
            }
        }
        return items;
    }
}
