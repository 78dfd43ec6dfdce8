/*
 * Reads the list under the "sops" tag and turns each item element into an OverlayItem.
 */
package lordanix.parser;

import java.io.IOException;

import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import model.OverlayItem;

public class OverlayListParser extends XmlListParser<OverlayItem> {
    @Override
    protected String getTagName() {
        return "sops";
    }

    @Override
    protected OverlayItem parseItem(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        // A new item parser is made for each element, so no state carries over between items.
        return new OverlayItemParser().parseRoot(xmlPullParser);
    }
}
