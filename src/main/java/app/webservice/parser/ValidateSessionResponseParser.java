/*
 * Parses the "vsr" session validation response. parseResponse reads the element, and
 * parseCommonResponseFields adds the "siv" flag to the base fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.ValidateSessionResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class ValidateSessionResponseParser extends ResponseParser<ValidateSessionResponse> {
    @Override
    protected ValidateSessionResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException {
        ValidateSessionResponse response = new ValidateSessionResponse();
        parseResponse("vsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(ValidateSessionResponse response, XmlPullParser parser) {
        super.parseCommonResponseFields(response, parser);
        // A missing "siv" reads as false, so a response without it leaves sessionValid false.
        response.setSessionValid(getBooleanAttribute(parser, "siv", false));
    }
}
