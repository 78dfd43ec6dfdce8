/*
 * Builds one OverlayItem from the attributes of the current element; readFields is protected so
 * that a subclass can read more attributes onto the same item.
 */
package lordanix.parser;

import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

import model.OverlayItem;

public class OverlayItemParser extends AttributeParser<OverlayItem> {
    @Override
    protected OverlayItem parseElement(XmlPullParser xmlPullParser) {
        OverlayItem newOverlayItem = new OverlayItem();

        readFields(newOverlayItem, xmlPullParser);

        return newOverlayItem;
    }

    protected void readFields(OverlayItem overlay, XmlPullParser parser) {
        overlay.setPath(getStringAttributeDefault(parser, "p", ""));
    }
}
