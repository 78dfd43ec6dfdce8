/*
 * Sends a new order of action sets as one joined list of ids under "ReorderActions". The action
 * name is "ActionSetsReorder", which puts the words in a different order from the class name.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.ReorderActionSetsResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.util4.StringUtils;
import app.webservice.parser.ReorderActionSetsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ReorderActionSetsRequest extends BaseSessionRequest<ReorderActionSetsResponse>
{
    public ReorderActionSetsRequest(int requestId, ArrayList<Long> actionSetList)
    {
        super(requestId);
        // The ids are sent in list order, so the list's order is the order being requested;
        // StringUtils.joinLongs flattens the list into one string.
        addParameter("ReorderActions", StringUtils.joinLongs(actionSetList));
    }

    @Override
    protected String getActionName()
    {
        return "ActionSetsReorder";
    }

    @Override
    protected ReorderActionSetsResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new ReorderActionSetsParser().parseRoot(parser);
    }
}
