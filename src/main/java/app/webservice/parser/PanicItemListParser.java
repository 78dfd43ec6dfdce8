/*
 * Parses a list of panic items, handing each "panic" element to a new PanicItemParser that builds
 * the item from that element's attributes.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.PanicItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class PanicItemListParser extends XmlListParser<PanicItem> {
    /**
     * Tag name of each panic item in the list
     */
    private final String tagName;

    /**
     * The tag is always "panic", because this is the only constructor.
     */
    public PanicItemListParser() {
        tagName = "panic";
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected PanicItem parseItem(final XmlPullParser parser) throws IOException, XmlPullParserException {
        PanicItem item = new PanicItemParser().parseRoot(parser);
        return item;
    }
}
