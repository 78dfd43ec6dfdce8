/*
 * Sets the verbal passcode for one contact by sending the contact id and passcode strings as
 * given, and parses the reply with a new SetCSVerbalPasscodeContactResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeContactResponse;

import java.io.IOException;

import app.webservice.parser.SetCSVerbalPasscodeContactResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetVerbalPasscodeForContactRequest extends BaseSessionRequest<SetCSVerbalPasscodeContactResponse> {
    public SetVerbalPasscodeForContactRequest(int inclusionGroup, String contactId, String passcode) {
        super(inclusionGroup);
        // ContactId is the same key DeleteCSContactRequest uses for a contact.
        addParameter("ContactId", contactId);
        // The passcode goes out as a plain request parameter with no checks or transformation in
        // this class.
        addParameter("Passcode", passcode);
    }

    @Override
    protected String getActionName() {
        return "SetVerbalPasscodeForContact";
    }

    @Override
    protected SetCSVerbalPasscodeContactResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetCSVerbalPasscodeContactResponseParser responseParser = new SetCSVerbalPasscodeContactResponseParser();
        return responseParser.parseRoot(parser);
    }
}
