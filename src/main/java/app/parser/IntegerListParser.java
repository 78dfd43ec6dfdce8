package app.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * List parser for items of the given tag name, each holding a single integer as its text.
 */
public class IntegerListParser extends XmlListParser<Integer> {
    private final String tagName;

    public IntegerListParser(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected Integer parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // Empty or non-numeric text makes parseInt throw NumberFormatException.
        return Integer.parseInt(parser.nextText());
    }
}
