/*
 * Asks the service for the device list of a session. It adds no parameters of its own and hands
 * the reply to DeviceListParser.
 */
package app.webservice.request;

import app.webservice.parser.DeviceListParser;
import com.lorvirio.alarmmobile.android.webservice.response.GetDeviceListResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetDeviceListRequest extends BaseSessionRequest<GetDeviceListResponse> {
    public GetDeviceListRequest (int sessionId) {
        super (sessionId);
    }

    protected String getActionName() {
        return "GetDeviceList";
    }

    protected GetDeviceListResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        // A new parser is created for each response, so no parser state carries over between
        // calls.
        return new DeviceListParser().parse(parser);
    }
}
