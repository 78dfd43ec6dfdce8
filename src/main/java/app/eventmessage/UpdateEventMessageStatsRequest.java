/*
 * Builds the UpdateEventMessageStats session request for one customer, sending the message id and
 * the viewed and clicked flags as string parameters, and parses the reply with
 * UpdateEventMessageStatsParser.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.UpdateEventMessageStatsResponse;

import java.io.IOException;

import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class UpdateEventMessageStatsRequest extends BaseSessionRequest<UpdateEventMessageStatsResponse> {

    public UpdateEventMessageStatsRequest(int customerId, int eventMessageId, boolean didView, boolean didClick) {
        super(customerId);

        addParameter("EventMessageId", Integer.toString(eventMessageId));
        // The two flags are independent, so any pair can be sent, for example viewed false and
        // clicked true.
        addParameter("EventMessageViewed", Boolean.toString(didView));
        addParameter("EventMessageClicked", Boolean.toString(didClick));
    }

    @Override
    protected String getActionName() {
        return "UpdateEventMessageStats";
    }

    @Override
    protected UpdateEventMessageStatsResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new UpdateEventMessageStatsParser().parseRoot(xmlPullParser);
    }
}
