/*
 * Builds a session request that sets the verbal passcode. The action string sent is
 * UpdateVerbalPasscode, and the reply is parsed by SetCsVerbalPasscodeCustomerResponseParser.
 */
package app.webservice.request;

import app.webservice.parser.SetCsVerbalPasscodeCustomerResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.SetCSVerbalPasscodeCustomerResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SetVerbalPasscodeRequest extends BaseSessionRequest<SetCSVerbalPasscodeCustomerResponse> {

    public SetVerbalPasscodeRequest(int sessionId, String passcode){
        super(sessionId);
        // The passcode string is passed to addParameter exactly as given, with no trimming or
        // validation in this class.
        addParameter("Passcode", passcode);
    }

    @Override
    protected SetCSVerbalPasscodeCustomerResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new SetCsVerbalPasscodeCustomerResponseParser().parse(parser);
    }

    @Override
    protected String getActionName() {
        return "UpdateVerbalPasscode";
    }
}
