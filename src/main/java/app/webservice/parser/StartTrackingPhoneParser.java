/*
 * Parses an "stpr" response into StartTrackingPhoneResponse and adds a phone number and a tracking
 * duration to the common response fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class StartTrackingPhoneParser extends ResponseParser<StartTrackingPhoneResponse>
{
    @Override
    protected StartTrackingPhoneResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        StartTrackingPhoneResponse response = new StartTrackingPhoneResponse();
        parseResponse("stpr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(StartTrackingPhoneResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setPhoneNumber(getStringAttributeDefault(parser, "p", ""));
        // getBoxedLong reads "gfi" with -1L for a missing attribute, and the phone number from "p"
        // falls back to an empty string.
        response.setTrackingDuration(getBoxedLong(parser, "gfi", -1L));
    }
}
