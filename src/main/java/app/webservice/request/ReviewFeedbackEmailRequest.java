/*
 * Sends the address for review-this-app feedback with "ReviewThisAppFeedbackEmail" under
 * "ReviewEmail", and parses the reply with FeedBackEmailResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.FeedBackEmailResponse;

import java.io.IOException;

import app.webservice.parser.FeedBackEmailResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReviewFeedbackEmailRequest extends BaseSessionRequest<FeedBackEmailResponse>
{
    public ReviewFeedbackEmailRequest(int requestId, String email)
    {
        super(requestId);
        // The address is sent as given, with no format or empty check here.
        addParameter("ReviewEmail", email);
    }

    @Override
    protected String getActionName()
    {
        return "ReviewThisAppFeedbackEmail";
    }

    @Override
    protected FeedBackEmailResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new FeedBackEmailResponseParser().parseRoot(parser);
    }
}
