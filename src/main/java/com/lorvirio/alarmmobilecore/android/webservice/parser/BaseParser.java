package com.lorvirio.alarmmobilecore.android.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads one object from the XML element the parser stands on.
 */
public abstract class BaseParser<T> {

    protected abstract T doParse(XmlPullParser parser) throws XmlPullParserException, IOException;

    public T parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        return doParse(parser);
    }
}
