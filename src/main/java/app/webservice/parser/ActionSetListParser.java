/*
 * Parses a list of ActionSet elements. The item tag is "actn", and each item is handed to a new
 * ActionSetParser, which reads it from the parser's current position.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ActionSet;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ActionSetListParser extends XmlListParser<ActionSet> {
    @Override
    protected String getTagName() {
        return "actn";
    }

    @Override
    protected ActionSet parseItem(final XmlPullParser parser) throws IOException, XmlPullParserException {
        return new ActionSetParser().parseRoot(parser);
    }
}
