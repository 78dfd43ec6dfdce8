/*
 * Session request for the StartTrackingPhone action that sends the device name as its only
 * parameter; StartTrackingPhoneParser reads the XML reply into a StartTrackingPhoneResponse.
 */
package nordevio.request;

import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse;

import java.io.IOException;

import app.webservice.parser.StartTrackingPhoneParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StartTrackingPhoneRequest extends BaseSessionRequest<StartTrackingPhoneResponse> {
    public StartTrackingPhoneRequest(int requestId, String deviceName) {
        super(requestId);

        // The name goes in exactly as given, with no conversion here.
        addParameter("DeviceName", deviceName);
    }

    @Override
    protected String getActionName() {
        return "StartTrackingPhone";
    }

    @Override
    protected StartTrackingPhoneResponse parseXml(XmlPullParser pullParser) throws IOException, XmlPullParserException {
        // A new parser for each reply, so separate responses never share parse state.
        StartTrackingPhoneParser parser = new StartTrackingPhoneParser();

        return parser.parseRoot(pullParser);
    }
}
