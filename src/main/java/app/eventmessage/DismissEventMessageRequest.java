/*
 * Builds the DismissEventMessage session request for one customer, sending the message id and the
 * prevent-in-future flag as string parameters, and turns the XML reply into a response through
 * DismissEventMessageParser.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.DismissEventMessageResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DismissEventMessageRequest extends BaseSessionRequest<DismissEventMessageResponse>
{
    public DismissEventMessageRequest(int customerId, int eventMessageId, boolean preventEventTypeInFuture)
    {
        super(customerId);

        addParameter("EventMessageId", Integer.toString(eventMessageId));
        // Boolean.toString yields the text true or false, and that text is what the action
        // receives.
        addParameter("PreventEventTypeInFuture", Boolean.toString(preventEventTypeInFuture));
    }

    @Override
    protected String getActionName()
    {
        return "DismissEventMessage";
    }

    @Override
    protected DismissEventMessageResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new DismissEventMessageParser().parseRoot(xmlPullParser);
    }
}
