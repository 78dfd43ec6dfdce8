/*
 * Parses the "slnr" login response into a TellaDorNewResponse on top of BaseLoginResponseParser.
 * parseBody reads the element. readCommonFields adds the default customer id, the login id, the
 * account setup URL and the two-factor fields to the base login attributes. readChildElement hands
 * each known child element to its own parser, and child tags not listed here fall to the base
 * class.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.enterprise.parser2.EnterpriseParser;
import callerid.parser.CallerIdMappingParser;
import parsers.CustomerPermissionListParser;

public class TellaDorNewResponseParser extends BaseLoginResponseParser<TellaDorNewResponse> {
    @Override
    protected TellaDorNewResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        TellaDorNewResponse response = new TellaDorNewResponse();
        parseBody("slnr", response, parser);
        return response;
    }

    @Override
    protected void readCommonFields(TellaDorNewResponse response, XmlPullParser parser) {
        super.readCommonFields(response, parser);
        // A missing "dcid" or "lid" gives -1. The setup URL and the instructions text stay null
        // when absent, and the two booleans default to false.
        response.setDefaultCustomerId(getIntAttribute(parser, "dcid", -1));
        response.setLoginId(getIntAttribute(parser, "lid", -1));
        response.setAccountSetupUrl(getStringAttribute(parser, null, "asu", null));
        // The two-factor fields, under the attribute names of the seamless login data (TellaDorParser).
        response.setTfaInstructionsText(getStringAttribute(parser, null, "tit", null));
        response.setChallengeCodeRequired(getBooleanAttribute(parser, "iccr", false));
        response.setCanRequestNewTfaCode(getBooleanAttribute(parser, "crntc", false));

    }

    @Override
    protected void readChildElement(String tag, TellaDorNewResponse response, XmlPullParser parser) throws IOException, XmlPullParserException {
        // "cli", "ep" and "nusd" are single elements read with parse into one object each. "cpl",
        // "pgdl" and "cidma" are read with parseList into lists.
        switch (tag) {
            case "cpl":
                response.setCustomerPermissions(new CustomerPermissionListParser().parseList(parser));
                break;

            // Here "cli" holds the customer login info, while CameraListItemParser uses the same
            // name as its item tag. What a tag means depends on the parser reading it.
            case "cli":
                response.setCustomerLoginInfo(new CustomerLoginInfoParser().parse(parser));
                break;

            case "ep":
                response.setEnterpriseProperties(new EnterpriseParser().parse(parser));
                break;

            case "nusd":
                response.setNewUserSetupData(new NewUserSetupDataParser().parse(parser));
                break;

            case "pgdl":
                response.setPushGeoDevices(new PushGeoDeviceParser().parseList(parser));
                break;

            case "cidma":
                response.setCallerIDPhoneMapping(new CallerIdMappingParser().parseList(parser));
                break;

            default:
                // Only the tags not matched above reach super.readChildElement. A case added here
                // for a tag the base class handles would take that tag away from it.
                super.readChildElement(tag, response, parser);
                break;
        }
    }
}
