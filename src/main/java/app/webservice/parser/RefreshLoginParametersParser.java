/*
 * Parses an "rlpr" response into RefreshLoginParametersResponse. parseCommonResponseFields reads
 * flags, urls, an attempt count, a token and an engagement state from the root's attributes.
 * parseChild turns six named child elements into permissions, login info, push geo devices, setup
 * data, ambient data and enterprise properties, each with its own parser. Other child names go to
 * the ResponseParser handling.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.RefreshLoginParametersResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import app.ambient.parser2.AmbientGartaNiaParser;
import app.enterprise.parser2.EnterpriseParser;
import parsers.CustomerPermissionListParser;
import parsers.ResponseParser;
import engagement.UserEngagementState;

public class RefreshLoginParametersParser extends ResponseParser<RefreshLoginParametersResponse>
{
    @Override
    protected RefreshLoginParametersResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        RefreshLoginParametersResponse response = new RefreshLoginParametersResponse();
        parseResponse("rlpr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(RefreshLoginParametersResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        // The flags fall back to false, and the urls and the token fall back to empty strings.
        response.setPinRequired(getBooleanAttribute(parser, "hala", false));
        response.setMfaEnabled(getBooleanAttribute(parser, "ccr", false));
        response.setLoginUrl(getStringAttributeDefault(parser, "lam", ""));
        response.setLogoutUrl(getStringAttributeDefault(parser, "ispm", ""));
        // A missing "dcid" leaves login attempts at -1.
        response.setLoginAttempts(getIntAttribute(parser, "dcid", -1));
        response.setToken(getStringAttributeDefault(parser, "asu", ""));
        // The integer "ms" is mapped through UserEngagementState.fromValue, with 0 used when it is
        // absent.
        response.setSecurityInfo(UserEngagementState.fromValue(getIntAttribute(parser, "ms", 0)));
    }

    @Override
    protected void parseChild(String name, RefreshLoginParametersResponse response, XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // Case labels are compared with String.equals, so a child tag must match its label
        // exactly, including letter case.
        switch(name)
        {
            // CPL
            case "cpl":
                // "cpl" and "pgdl" hold lists and use parseList, while the other four children are
                // single elements read with parseRoot.
                response.setPermissionItems(new CustomerPermissionListParser().parseList(parser));
                break;
            // CLI
            case "cli":
                response.setCustomerLoginInfo(new CustomerLoginInfoParser().parseRoot(parser));
                break;
            // PGDL
            case "pgdl":
                response.setPushGeoDevices(new PushGeoDeviceParser().parseList(parser));
                break;
            // NUSD
            case "nusd":
                response.setNewUserSetupData(new NewUserSetupDataParser().parseRoot(parser));
                break;
            // ACR
            case "acr":
                response.setAmbientGartaNiaData(new AmbientGartaNiaParser().parseRoot(parser));
                break;
            // EP
            case "ep":
                response.setEnterpriseProperties(new EnterpriseParser().parseRoot(parser));
                break;
            default:
                super.parseChild(name, response, parser);
        }
    }
}
