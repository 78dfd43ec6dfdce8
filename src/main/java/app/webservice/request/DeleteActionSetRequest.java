/*
 * Deletes one action set by id: the constructor sends the id as a decimal string, getActionName
 * names the DeleteActionSet call, and parseXml reads the reply with a new
 * DeleteActionSetResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.DeleteActionSetResponse;

import java.io.IOException;

import app.webservice.parser.DeleteActionSetResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteActionSetRequest extends BaseSessionRequest<DeleteActionSetResponse> {

    public DeleteActionSetRequest(int inclusionGroup, long actionSetId) {
        super(inclusionGroup);
        // Long.toString keeps the full 64-bit id, so an id such as 5000000000 is sent intact.
        addParameter("ActionSetId", Long.toString(actionSetId));
    }

    @Override
    protected String getActionName() {
        return "DeleteActionSet";
    }

    @Override
    protected DeleteActionSetResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        DeleteActionSetResponseParser responseParser = new DeleteActionSetResponseParser();
        return responseParser.parseRoot(parser);
    }
}
