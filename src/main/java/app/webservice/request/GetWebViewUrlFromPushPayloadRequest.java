/*
 * Builds a session request that turns a push notification's JSON payload and action id into a web
 * view URL. The reply is read back by WebViewUrlFromPushPayloadParser.
 */
package app.webservice.request;

import app.webservice.parser.WebViewUrlFromPushPayloadParser;
import com.lorvirio.alarmmobile.android.webservice.response.GetWebViewUrlFromPushPayloadResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetWebViewUrlFromPushPayloadRequest extends BaseSessionRequest<GetWebViewUrlFromPushPayloadResponse> {
    public GetWebViewUrlFromPushPayloadRequest(int customerIdUsedForLogging, int actionId, String jsonPayload){
        // The customer id is the only constructor argument handed to the base class.
        super(customerIdUsedForLogging);

        addParameter("ActionId", Integer.toString(actionId));
        // res is always the fixed string "320x480", whatever the device.
        addParameter("res", "320x480");
        // The payload goes out as the raw JSON string, without being parsed or checked here.
        addParameter("JsonPayload", jsonPayload);
    }

    protected String getActionName() {
        return "GetWebViewUrlFromPushPayload";
    }

    protected GetWebViewUrlFromPushPayloadResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new WebViewUrlFromPushPayloadParser().parse(parser);
    }
}
