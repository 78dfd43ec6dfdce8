/*
 * Asks for the session's action sets with "GetActionSets". The includeAll flag is never sent as a
 * parameter. It stays on the request and is passed to GetActionSetsResponseParser when the reply
 * is parsed, so it affects parsing, not the request itself.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetActionSetsResponse;

import java.io.IOException;

import app.webservice.parser.GetActionSetsResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetActionSetsRequest extends BaseSessionRequest<GetActionSetsResponse>
{
    /**
     * True after the one-argument and three-argument constructors; only the two-argument
     * constructor can set it to false.
     */
    boolean includeAll;

    public GetActionSetsRequest(int requestId)
    {
        super(requestId);
        includeAll = true;
    }

    @Override
    protected String getActionName()
    {
        return "GetActionSets";
    }

    @Override
    protected GetActionSetsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // includeAll is read here at parse time, so the value set in the constructor is the one
        // used.
        return new GetActionSetsResponseParser(includeAll).parseRoot(parser);
    }

    public GetActionSetsRequest(int requestId, boolean includeAllActions)
    {
        super(requestId);
        includeAll = includeAllActions;
    }

    public GetActionSetsRequest(int requestId, boolean processInBackground, boolean needsFreshData)
    {
        // Background and fresh-data flags are passed to the base unchanged, and includeAll keeps
        // its default of true.
        super(requestId, processInBackground, needsFreshData);
        includeAll = true;
    }
}
