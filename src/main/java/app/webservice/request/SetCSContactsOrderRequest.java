/*
 * Sends a new order for two contact lists, each joined into one string by StringUtils.joinStrings,
 * and parses the reply with a new SetCSContactsOrderResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.SetCSContactsOrderResponse;

import java.io.IOException;
import java.util.ArrayList;

import app.util4.StringUtils;
import app.webservice.parser.SetCSContactsOrderResponseParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetCSContactsOrderRequest extends BaseSessionRequest<SetCSContactsOrderResponse> {
    public SetCSContactsOrderRequest(int inclusionGroup, ArrayList<String> ecvContactIdOrder, ArrayList<String> contactIdOrder) {
        super(inclusionGroup);

        // The two lists are joined and sent separately under their own keys.
        addParameter("EcvContactIdOrderList", StringUtils.joinStrings(ecvContactIdOrder));
        addParameter("ContactIdOrderList", StringUtils.joinStrings(contactIdOrder));
    }

    @Override
    protected String getActionName() {
        // The server action is SetCSContactOrder, singular, even though the class is named
        // SetCSContactsOrderRequest.
        return "SetCSContactOrder";
    }

    @Override
    protected SetCSContactsOrderResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        SetCSContactsOrderResponseParser responseParser = new SetCSContactsOrderResponseParser();
        return responseParser.parseRoot(parser);
    }
}
