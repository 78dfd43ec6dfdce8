/*
 * Collects each element with the subclass's tag name found anywhere inside the element the parser
 * is on, hands each one to parseItem, and returns the results in document order. parseList and
 * parse declare no checked exceptions but still throw the original parse exceptions.
 */
package com.lorvirio.alarmmobile.core.webservice.parser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class XmlListParser<T> {
    protected abstract String getTagName();

    protected abstract T parseItem(XmlPullParser parser)
        throws IOException, XmlPullParserException;

    public ArrayList<T> parseList(XmlPullParser parser) {
        try {
            return collect(parser);
        } catch (IOException | XmlPullParserException e) {
            // The generic cast is erased at runtime. The original IOException or
            // XmlPullParserException is therefore thrown unwrapped, even though parseList declares
            // neither.
            throw XmlListParser.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }

    private ArrayList<T> collect(XmlPullParser parser) throws IOException, XmlPullParserException {
        ArrayList<T> elements = new ArrayList<>();
        // The loop ends only at the END_TAG back at this starting depth. If parseItem leaves the
        // parser inside its item, the loop goes on scanning that item's children, and a nested tag
        // with the same name is collected as well.
        int depth = parser.getDepth();

        int whatNext;
        // Read until the end tag that closes the element at the starting depth
        while((whatNext = parser.nextTag()) != XmlPullParser.END_TAG
            || parser.getDepth() != depth) {
            if (whatNext == XmlPullParser.START_TAG
                && parser.getName().equals(getTagName())) {
                elements.add(parseItem(parser));
            }
        }
        return elements;
    }

    public ArrayList<T> parse(XmlPullParser parser) {
        return parseList(parser);
    }
}
