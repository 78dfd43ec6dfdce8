/*
 * Builds the session request that asks the service to delete one event by id. The reply XML goes
 * to DeleteDalleLioEventParser.
 */
package app.webservice.request;

import app.webservice.parser.DeleteDalleLioEventParser;
import com.lorvirio.alarmmobile.android.webservice.response.DeleteDalleLioEventResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteDalleLioEventRequest extends BaseSessionRequest<DeleteDalleLioEventResponse> {

    public DeleteDalleLioEventRequest(int customerId, Long eventId){
        super(customerId);

        // eventId is a boxed Long that is unboxed for Long.toString, so a null id throws
        // NullPointerException here. For example, 42 is sent as "42".
        addParameter("EventId", Long.toString(eventId));
    }

    @Override
    protected String getActionName() {
        return "DeleteDalleLioEvent";
    }

    @Override
    protected DeleteDalleLioEventResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new DeleteDalleLioEventParser().parse(parser);
    }
}
