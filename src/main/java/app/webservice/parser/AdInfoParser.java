/*
 * Builds a ProvisioningEntry from the attributes of one element. parseElement creates the entry,
 * and parseAdFields fills its label, address, level and kind from the "ad", "ada", "p" and "amt"
 * attributes.
 */
package app.webservice.parser;

import org.xmlpull.v1.XmlPullParser;

import app.alarm.state.AlarmActionType;
import app.model4.ProvisioningEntry;
import com.lorvirio.alarmmobile.core.webservice.parser.AttributeParser;

public class AdInfoParser extends AttributeParser<ProvisioningEntry> {
    @Override
    protected ProvisioningEntry parseElement(XmlPullParser parser) {
        ProvisioningEntry adInfo = new ProvisioningEntry();
        parseAdFields(adInfo, parser);
        return adInfo;
    }

    protected void parseAdFields(ProvisioningEntry adInfo, XmlPullParser parser) {
        adInfo.setLabel(getStringAttributeDefault(parser, "ad", ""));
        adInfo.setAddress(getStringAttributeDefault(parser, "ada", ""));
        adInfo.setLevel(getIntAttribute(parser, "p", 1));
        // The level gets 1 as its fallback and the kind gets the GENERIC_ALARM value, so an
        // element without "p" or "amt" still yields usable numbers.
        adInfo.setKind(getIntAttribute(parser, "amt", AlarmActionType.GENERIC_ALARM.getValue()));
    }
}
