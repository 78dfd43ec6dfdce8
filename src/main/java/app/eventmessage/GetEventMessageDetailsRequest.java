/*
 * Asks for one event message's details by id through CompressedRequest, then parses the XML reply
 * with a details parser given the bytes from getPayload, so those bytes end up on the parsed
 * record.
 */
package app.eventmessage;

import com.lorvirio.alarmmobile.android.feature.eventmessage.webservice.GetEventMessageDetailsResponse;

import java.io.IOException;

import app.webservice.request.CompressedRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetEventMessageDetailsRequest extends CompressedRequest<GetEventMessageDetailsResponse> {
    public GetEventMessageDetailsRequest(int customerId, int eventMessageId) {
        super(customerId);

        addParameter("EventMessageId", Integer.toString(eventMessageId));
    }

    @Override
    protected String getActionName() {
        return "GetEventMessageDetails";
    }

    /**
     * The payload is ignored in this hook; parseXml reads it through getPayload instead.
     */
    @Override
    protected void handlePayload(byte[] payload) {
        // Intentionally empty.
    }

    @Override
    protected GetEventMessageDetailsResponse parseXml(XmlPullParser xmlPullParser) throws IOException, XmlPullParserException {
        return new GetEventMessageDetailsParser(getPayload()).parseRoot(xmlPullParser);
    }
}
