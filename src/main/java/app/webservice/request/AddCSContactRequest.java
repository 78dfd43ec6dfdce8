/*
 * Sends the session action "AddCSContact" with one contact, serialized to XML, as its only
 * parameter of its own. The reply is parsed by AddCSContactResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.webservice.response.AddCSContactResponse;

import java.io.IOException;

import app.webservice.parser.AddCSContactResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AddCSContactRequest extends BaseSessionRequest<AddCSContactResponse>
{
    public AddCSContactRequest(int requestId, CSContact contact)
    {
        super(requestId);
        // The contact must be non-null. Its XML is produced once, here in the constructor, so
        // later edits to the contact object do not change what this request sends.
        addParameter("Contact", contact.toXml());
    }

    @Override
    protected String getActionName()
    {
        return "AddCSContact";
    }

    @Override
    protected AddCSContactResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        return new AddCSContactResponseParser().parseRoot(parser);
    }
}
