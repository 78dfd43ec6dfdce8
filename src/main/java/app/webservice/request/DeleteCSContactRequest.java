/*
 * Deletes one contact: the contact id string is sent unchanged as ContactId, and the reply is
 * parsed by a new DeleteCsContactParser each time parseXml runs.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.DeleteCSContactResponse;

import java.io.IOException;

import app.webservice.parser.DeleteCsContactParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class DeleteCSContactRequest extends BaseSessionRequest<DeleteCSContactResponse> {
    public DeleteCSContactRequest(int inclusionGroup, String contactId) {
        super(inclusionGroup);
        // The id is a String, not a number, and is passed through without checks.
        addParameter("ContactId", contactId);
    }

    @Override
    protected String getActionName() {
        return "DeleteCSContact";
    }

    @Override
    protected DeleteCSContactResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        DeleteCsContactParser responseParser = new DeleteCsContactParser();
        return responseParser.parseRoot(parser);
    }
}
