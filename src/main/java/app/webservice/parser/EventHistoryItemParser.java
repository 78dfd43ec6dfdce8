/*
 * Parses a list of event history entries whose item tag is "ehi". A new EventHistoryItemParser2 is
 * created for each item, and the value its parseRoot builds is returned.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.EventHistoryItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for the event history items
 */
public class EventHistoryItemParser extends XmlListParser<EventHistoryItem> {

    @Override
    protected String getTagName() {
        return "ehi";
    }

    @Override
    protected EventHistoryItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new EventHistoryItemParser2().parseRoot(parser);
    }
}
