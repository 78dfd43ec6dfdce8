/*
 * Reads one lock element into a LockItem. The two ids go to the constructor, and readItemFields
 * then sets the label, state and flags from the same element.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.feature.locks.businessobject.LockItem;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

public class LockItemParser extends AttributeParser<LockItem> {
    @Override
    protected LockItem parseElement(XmlPullParser parser) {
        // Both ids are read first because LockItem takes them in its constructor; -1 is passed
        // when either one is missing.
        int lockId = getIntAttribute(parser, "lid", -1);
        int controllerId = getIntAttribute(parser, "cid", -1);

        LockItem item = new LockItem(lockId, controllerId);

        readItemFields(item, parser);

        return item;
    }

    protected void readItemFields(LockItem item, XmlPullParser parser) {

        item.setLabel(getStringAttributeDefault(parser, "ln", ""));

        item.setSelectable(getBooleanAttribute(parser, "ih", false));

        item.setState(getIntAttribute(parser, "ls", 0));

        // Unlike the other flags, "io" and, further down, "ise" fall back to true when absent.
        item.setMalfunction(getBooleanAttribute(parser, "io", true));

        item.setBypassed(getBooleanAttribute(parser, "srl", false));

        item.setOffline(getBooleanAttribute(parser, "slc", false));

        item.setLocked(getBooleanAttribute(parser, "ise", true));
    }
}
