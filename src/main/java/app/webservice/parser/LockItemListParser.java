/*
 * Collects lock elements into LockItem objects, reading each one with a new LockItemParser. The
 * item tag is "li" from the no-argument constructor, or whatever the String constructor is given;
 * GetDashboardResponseParser passes "loi".
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LockItemListParser extends XmlListParser<LockItem> {

    /**
     * Fixed at construction and returned unchanged by getTagName.
     */
    private final String tagName;

    public LockItemListParser() {
        this.tagName = "li";
    }

    @Override
    protected String getTagName() {
        return tagName;
    }

    @Override
    protected LockItem parseItem(XmlPullParser xmlParser) throws IOException, XmlPullParserException {
        return new LockItemParser().parseRoot(xmlParser);
    }

    public LockItemListParser(String tagName) {
        this.tagName = tagName;
    }
}
