/*
 * Reads a verbal passcode settings reply. parseElement fills the response straight from the
 * current element's attributes instead of going through parseResponse, so this code reads only
 * attributes. The override copies two strings and two integers after the base class's shared
 * fields.
 */
package app.velretia;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSVerbalPasscodeResponse;

import app.webservice.parser.BaseCentralStationParser;

import org.xmlpull.v1.XmlPullParser;

/**
 * XML parser for the GetVerbalPasscodeSettings response.
 */
public class GetCSVerbalPasscodeResponseParser extends BaseCentralStationParser<GetCSVerbalPasscodeResponse>
{

    @Override
    protected GetCSVerbalPasscodeResponse parseElement(XmlPullParser parser)
    {
        GetCSVerbalPasscodeResponse response = new GetCSVerbalPasscodeResponse();
        // Calls the override directly, so only attributes of the element the parser is positioned
        // on are read.
        parseCommonResponseFields(response, parser);
        return response;

    }

    @Override
    protected void parseCommonResponseFields(GetCSVerbalPasscodeResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setVerbalPasscodes(getStringAttributeDefault(parser, "i", ""));
        response.setSpokenPasscode(getStringAttributeDefault(parser, "p", ""));
        response.setPasscodeExpiry(getIntAttribute(parser, "minp", 4));
        response.setPasscodeLength(getIntAttribute(parser, "maxp", 50));
    }
}
