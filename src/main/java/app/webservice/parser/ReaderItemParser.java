/*
 * Reads one reader element into a ReaderItem. "id" and "cid" are passed to the constructor, then
 * readItemFields sets the title, position and flag.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class ReaderItemParser extends AttributeParser<ReaderItem> {

    @Override
    protected ReaderItem parseElement(XmlPullParser parser) {
        // -1 is the fallback for either id when its attribute is missing. The later fields fall
        // back to "", 0 and false.
        int readerId = getIntAttribute(parser, "id", -1);
        int controllerId = getIntAttribute(parser, "cid", -1);

        ReaderItem item = new ReaderItem(readerId, controllerId);

        readItemFields(item, parser);

        return item;
    }

    protected void readItemFields(ReaderItem item, XmlPullParser parser) {

        item.setTitle(getStringAttributeDefault(parser, "name", ""));

        item.setPosition(getIntAttribute(parser, "rs", 0));

        item.setEnabled(getBooleanAttribute(parser, "ih", false));
    }
}
