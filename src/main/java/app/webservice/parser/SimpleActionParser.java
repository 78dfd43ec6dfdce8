package app.webservice.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;
import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * List parser for simple actions whose item tag is chosen by the caller. Each item is handed to a
 * new parsers.SimpleActionParser.
 */
public class SimpleActionParser extends XmlListParser<SimpleAction> {

    private final String tagName;

    public SimpleActionParser(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected SimpleAction parseItem(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        return new parsers.SimpleActionParser().parseRoot(xmlParser);
    }
}
