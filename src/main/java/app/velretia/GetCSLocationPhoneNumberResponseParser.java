/*
 * Reads a central station location phone number reply. parseElement creates the response and lets
 * the base class walk the named root element. The override copies four root attributes onto it,
 * after the fields shared with other replies have been filled.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSLocationPhoneNumberResponse;

import java.io.IOException;

import app.webservice.parser.BaseCentralStationParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * XML parser for a central station location phone number response.
 */
public class GetCSLocationPhoneNumberResponseParser extends BaseCentralStationParser<GetCSLocationPhoneNumberResponse>
{

    @Override
    protected GetCSLocationPhoneNumberResponse parseElement(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        GetCSLocationPhoneNumberResponse response = new GetCSLocationPhoneNumberResponse();
        parseResponse("gcslphr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(GetCSLocationPhoneNumberResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setLocationId(getIntAttribute(parser, "rnpn", 1));
        // The phone numbers stay a single string, falling back to the empty string.
        response.setPhoneNumbers(getStringAttributeDefault(parser, "pns", ""));
        response.setActive(getBooleanAttribute(parser, "cdpn", false));
        response.setPhoneNumberCount(getIntAttribute(parser, "mnpn", 1));
    }
}
