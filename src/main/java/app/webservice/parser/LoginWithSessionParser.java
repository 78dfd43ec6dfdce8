/*
 * Parses an "lwsr" element into LoginWithSessionResponse and adds a session token and a numeric
 * session status to the common response fields.
 */
package app.webservice.parser;

import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import parsers.ResponseParser;

public class LoginWithSessionParser extends ResponseParser<LoginWithSessionResponse>
{
    @Override
    protected LoginWithSessionResponse parseElement(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        LoginWithSessionResponse response = new LoginWithSessionResponse();
        parseResponse("lwsr", response, parser);
        return response;
    }

    @Override
    protected void parseCommonResponseFields(LoginWithSessionResponse response, XmlPullParser parser)
    {
        super.parseCommonResponseFields(response, parser);

        response.setSessionToken(parser.getAttributeValue(null, "slt"));
        // Both attributes are read raw. A missing "slt" leaves the token null, while a missing or
        // non-numeric "lr" makes Integer.parseInt throw NumberFormatException.
        response.setSessionStatus(Integer.parseInt(parser.getAttributeValue(null, "lr")));
    }
}
