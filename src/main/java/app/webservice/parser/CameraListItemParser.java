package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * List parser with the item tag "cli" by default.
 */
public class CameraListItemParser extends XmlListParser<CameraListItem> {
    private final String tagName;

    public CameraListItemParser() {
        tagName = "cli";
    }

    public CameraListItemParser(String tagName) {
        this.tagName = tagName;
    }

    @Override
    protected CameraListItem parseItem(XmlPullParser parser) throws IOException, XmlPullParserException {
        // The same tag is also passed to each CameraListItemParser2, so a custom tag applies both
        // to the list scan and to item parsing.
        return new CameraListItemParser2(tagName).parse(parser);
    }

    /**
     * Gets the XML tag to look for in the XML.
     *
     * @return the tag to scan for in the XML.
     */
    @Override
    protected String getTagName() {
        return tagName;
    }
}
