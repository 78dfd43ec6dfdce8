package security.smartarming;

import com.lorvirio.alarmmobile.android.feature.security.raldeto.webservices.response.RaldeToStateModel;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an arming state's "sasm" element (its smart arming state). No file gives the element's
 * attribute names, so it is not read.
 */
public class SmartArmingStateParser extends AttributeParser<RaldeToStateModel> {
    @Override
    protected RaldeToStateModel parseElement(XmlPullParser parser) {
        throw new UnsupportedOperationException("the attribute names of an arming state's \"sasm\" element are given by no file");
    }
}
