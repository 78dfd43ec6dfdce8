/*
 * Sends an edited contact as XML to the EditCSContact action and reads the reply through
 * EditCSContactResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.EditCSContactResponseParser;
import com.lorvirio.alarmmobile.android.businessobject.CSContact;
import com.lorvirio.alarmmobile.android.webservice.response.EditCSContactResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EditCSContactRequest extends BaseSessionRequest<EditCSContactResponse> {
    public EditCSContactRequest (int sessionId, CSContact contact) {
        super (sessionId);
        // The whole contact travels as one parameter holding the string from toXml. A null contact
        // throws NullPointerException before any parameter is added.
        addParameter ("Contact", contact.toXml());
    }

    protected String getActionName() {
        return "EditCSContact";
    }

    protected EditCSContactResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new EditCSContactResponseParser().parse(parser);
    }
}
