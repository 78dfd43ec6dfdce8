package com.lorvirio.alarmmobilecore.android.webservice.parser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

/**
 * Reads one object from the XML element the parser stands on. It is an AttributeParser, whose
 * attribute readers it offers and whose parseRoot it serves.
 */
public abstract class BaseParser<T> extends AttributeParser<T> {

    protected abstract T doParse(XmlPullParser parser) throws XmlPullParserException, IOException;

    @Override
    protected T parseElement(XmlPullParser parser) throws XmlPullParserException, IOException {
        return doParse(parser);
    }

    public T parse(XmlPullParser parser) throws XmlPullParserException, IOException {
        return doParse(parser);
    }
}
