package security.parser;

import com.lorvirio.alarmmobile.android.feature.security.businessobject.ArmingStateBypass;
import com.lorvirio.alarmmobile.core.webservice.parser.XmlListParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an arming state's "asbl" list (the arming states and whether each can bypass). No file
 * gives the items' tag or attribute names, so they are not read.
 */
public class BypassListParser extends XmlListParser<ArmingStateBypass> {
    @Override
    protected String getTagName() {
        throw new UnsupportedOperationException("the item tag of an arming state's \"asbl\" list is given by no file");
    }

    @Override
    protected ArmingStateBypass parseItem(XmlPullParser parser) {
        throw new UnsupportedOperationException("the attribute names of an arming state's \"asbl\" items are given by no file");
    }
}
