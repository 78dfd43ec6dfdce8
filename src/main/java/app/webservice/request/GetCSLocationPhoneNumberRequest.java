/*
 * Calls "GetCSLocationPhoneNumber" on the current session with a single request id and returns the
 * parsed response. The exchange is marked as gzip, like UberPollRequest.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.feature.velretia.webservice.GetCSLocationPhoneNumberResponse;

import java.io.IOException;

import app.velretia.GetCSLocationPhoneNumberResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import teldezo.request.BaseSessionRequest;

/**
 * Sends no parameters of its own. Its parser comes from the velretia package, not
 * webservice.parser.
 */
public class GetCSLocationPhoneNumberRequest extends BaseSessionRequest<GetCSLocationPhoneNumberResponse>
{
    public GetCSLocationPhoneNumberRequest(int requestId)
    {
        super(requestId);
    }

    @Override
    public boolean isGzip()
    {
        return true;
    }

    @Override
    protected String getActionName()
    {
        return "GetCSLocationPhoneNumber";
    }

    @Override
    protected GetCSLocationPhoneNumberResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // The velretia parser produces the GetCSLocationPhoneNumberResponse type this request is
        // typed on.
        return new GetCSLocationPhoneNumberResponseParser().parseRoot(parser);
    }
}
