/*
 * Checks the current session with "ValidateSession". It sends no parameters of its own and parses
 * the reply with ValidateSessionResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.ValidateSessionResponse;

import java.io.IOException;

import app.webservice.parser.ValidateSessionResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ValidateSessionRequest extends BaseSessionRequest<ValidateSessionResponse>
{
    public ValidateSessionRequest(int requestId)
    {
        super(requestId);
    }

    @Override
    protected String getActionName()
    {
        return "ValidateSession";
    }

    @Override
    protected ValidateSessionResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new parser for each reply, so parse state is not shared.
        return new ValidateSessionResponseParser().parseRoot(parser);
    }
}
