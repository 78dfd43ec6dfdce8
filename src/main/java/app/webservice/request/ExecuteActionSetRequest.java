/*
 * Builds a session request that runs a stored action set and parses the reply with
 * ExecuteActionSetResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.ExecuteActionSetResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.ExecuteActionSetResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

// Executes the action set with the given id.
public class ExecuteActionSetRequest extends BaseSessionRequest<ExecuteActionSetResponse> {

    public ExecuteActionSetRequest(int customerId, long smartRemoteCommandId) {
        super(customerId);
        // The argument smartRemoteCommandId is what goes out as ActionSetId. As a primitive long
        // it can never be null, and Long.toString keeps the full 64-bit value.
        addParameter("ActionSetId", Long.toString(smartRemoteCommandId));
    }

    @Override
    protected String getActionName() {
        return "ExecuteActionSet";
    }

    @Override
    protected ExecuteActionSetResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new ExecuteActionSetResponseParser().parse(parser);
    }
}
