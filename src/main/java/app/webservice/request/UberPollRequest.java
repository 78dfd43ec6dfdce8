/*
 * Sends the "UberPoll" action as a gzip request. It always adds ShouldIncludeHomeViewData set to
 * "false", and no constructor argument can change that.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.UberPollResponse;

import java.io.IOException;

import app.webservice.parser.UberPollResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UberPollRequest extends BaseSessionRequest<UberPollResponse>
{
    public UberPollRequest(int requestId)
    {
        super(requestId);
        addParameter("ShouldIncludeHomeViewData", Boolean.toString(false));
    }

    @Override
    public boolean isGzip()
    {
        // Returning true opts the poll into gzip handling, as GetCSLocationPhoneNumberRequest
        // does.
        return true;
    }

    @Override
    protected String getActionName()
    {
        return "UberPoll";
    }

    @Override
    protected UberPollResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A fresh parser is used for each poll reply.
        return new UberPollResponseParser().parseRoot(parser);
    }

}
