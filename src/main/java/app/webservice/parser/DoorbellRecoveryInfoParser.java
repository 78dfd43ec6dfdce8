package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.DoorbellRecoveryInfo;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * Builds a DoorbellRecoveryInfo only from the attributes of one element; no child elements are
 * read.
 */
public class DoorbellRecoveryInfoParser extends AttributeParser<DoorbellRecoveryInfo> {
    /**
     * Parses the element that holds the doorbell recovery info
     * @param parser the parser
     */
    @Override
    protected DoorbellRecoveryInfo parseElement(final XmlPullParser parser) {
        DoorbellRecoveryInfo output = new DoorbellRecoveryInfo();
        readFields(output, parser);
        return output;
    }

    /**
     * Reads in fields from the attributes of the current element
     * @param output this one has the fields
     * @param parser the parser, which must be at the start tag of the element.
     */
    protected void readFields(final DoorbellRecoveryInfo output, final XmlPullParser parser) {
        // If "srm" is absent the recovery info is not shown, and each text field below falls back
        // to an empty string rather than null.
        output.setShowRecoveryInfo(getBooleanAttribute(parser, "srm", false));
        output.setMessageHeader(getStringAttributeDefault(parser, "mh", ""));
        output.setMessageSummary(getStringAttributeDefault(parser, "ms", ""));
        output.setInitialMessage(getStringAttributeDefault(parser, "imsg", ""));
        output.setAdvancedNetworkMessage(getStringAttributeDefault(parser, "anmsg", ""));
        output.setAdvancedNetworkDetail(getStringAttributeDefault(parser, "ctswnh", ""));
        output.setConnectionMessage(getStringAttributeDefault(parser, "ctswns", ""));
        output.setSetupMessage(getStringAttributeDefault(parser, "rnieh", ""));
        output.setStatusMessage(getStringAttributeDefault(parser, "rnies", ""));
    }
}
