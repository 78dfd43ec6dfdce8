/*
 * Reroutes ResponseParser's three hooks to the older method names. parseElement calls doParse, and
 * the common-field and child hooks call parseAttributes and parseInnerNode. Those two by default
 * hand back to ResponseParser's own versions, so a subclass that overrides neither behaves as a
 * plain ResponseParser.
 */
package com.lorvirio.alarmmobile.android.webservice.parser;

import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

/**
 * {@link ResponseParser} under the member names its older subclasses use: doParse parses the
 * element, parseAttributes reads the root tag's common fields and parseInnerNode each child tag.
 */
public abstract class BaseResponseParser<T extends BaseMwsResponse> extends ResponseParser<T> {

    protected abstract T doParse(XmlPullParser parser) throws XmlPullParserException, IOException;

    @Override
    protected T parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        return doParse(parser);
    }

    /**
     * An override that wants the common fields must call super.parseAttributes. Calling
     * parseCommonResponseFields from here would come straight back into this method without end.
     */
    protected void parseAttributes(T response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
    }

    @Override
    protected void parseCommonResponseFields(T response, XmlPullParser parser) {
        parseAttributes(response, parser);
    }

    /**
     * The same rule holds here: an override reaches the base child handling through
     * super.parseInnerNode, never through parseChild.
     */
    protected void parseInnerNode(String name, T response, XmlPullParser parser) throws IOException, XmlPullParserException {
        super.parseChild(name, response, parser);
    }

    @Override
    protected void parseChild(String name, T response, XmlPullParser parser) throws IOException, XmlPullParserException {
        parseInnerNode(name, response, parser);
    }
}
