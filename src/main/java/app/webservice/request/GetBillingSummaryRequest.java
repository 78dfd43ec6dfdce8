/*
 * Sends "GetBillingSummary" with no parameters of its own and parses the reply with
 * GetBillingSummaryParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetBillingSummaryResponse;

import java.io.IOException;

import app.webservice.parser.GetBillingSummaryParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetBillingSummaryRequest extends BaseSessionRequest<GetBillingSummaryResponse>
{
    public GetBillingSummaryRequest(int requestId)
    {
        super(requestId);
    }

    @Override
    protected String getActionName()
    {
        return "GetBillingSummary";
    }

    @Override
    protected GetBillingSummaryResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A new parser is built for each reply, so no state carries over between calls.
        return new GetBillingSummaryParser().parseRoot(parser);
    }
}
