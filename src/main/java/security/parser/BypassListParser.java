package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateBypass;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import arming.ArmingState;
import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an arming state's "asbl" list (the arming states and whether each can bypass).
 */
public class BypassListParser extends XmlListParser<ArmingStateBypass> {
    @Override
    protected String getTagName() {
        // No file gives the item tag nor its attribute names: the list's initials in the singular,
        // and the initials of the item's names (arming state, is system bypassable).
        return "asb";
    }

    @Override
    protected ArmingStateBypass parseItem(XmlPullParser parser) {
        String state = parser.getAttributeValue(null, "as");
        return new ArmingStateBypass(ArmingState.fromValue(state == null ? -1 : Integer.parseInt(state)),
                Boolean.parseBoolean(parser.getAttributeValue(null, "isb")));
    }
}
