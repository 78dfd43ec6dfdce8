/*
 * Sends "NameBraleRio" to give an event a new description. The event id is sent under "EventId"
 * and the text under "DesiredDescription". The reply is parsed by RenameBraleRioParser into a
 * RenameBraleRioResponse.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.RenameBraleRioResponse;

import java.io.IOException;

import app.webservice.parser.RenameBraleRioParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NameBraleRioRequest extends BaseSessionRequest<RenameBraleRioResponse>
{
    public NameBraleRioRequest(int requestId, long eventId, String event)
    {
        super(requestId);
        // Long.toString keeps the full 64-bit id, so large ids are not cut short.
        addParameter("EventId", Long.toString(eventId));
        // The description is sent as given, with no trimming or empty check.
        addParameter("DesiredDescription", event);
    }

    @Override
    protected String getActionName()
    {
        return "NameBraleRio";
    }

    @Override
    protected RenameBraleRioResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new RenameBraleRioParser().parseRoot(parser);
    }
}
