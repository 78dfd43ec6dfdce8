/*
 * Reports which action was taken from a push notification. The action id is sent as decimal text,
 * and the push JSON is passed unchanged under "JsonPayload". The reply is parsed by
 * PushPayloadActionReportParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.ReportPostActionFromPushPayloadResponse;

import java.io.IOException;

import app.webservice.parser.PushPayloadActionReportParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReportPostActionFromPushPayloadRequest extends BaseSessionRequest<ReportPostActionFromPushPayloadResponse>
{
    public ReportPostActionFromPushPayloadRequest(int requestId, int postAction, String pushPayLoad)
    {
        super(requestId);
        addParameter("ActionId", Integer.toString(postAction));
        // The payload is neither parsed nor checked here; whatever string is given is sent.
        addParameter("JsonPayload", pushPayLoad);
    }

    @Override
    protected String getActionName()
    {
        return "ReportPostActionFromPushPayload";
    }

    @Override
    protected ReportPostActionFromPushPayloadResponse parseXml(XmlPullParser parser)
            throws IOException, XmlPullParserException
    {
        return new PushPayloadActionReportParser().parseRoot(parser);
    }
}
