/*
 * Reads push notification settings. All three constructors funnel into the last one, which sends
 * GetUpdatedNotifications and stores a key that parseXml passes to each new
 * GetPushNotificationSettingsParser. The key itself is not sent as a request parameter.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.GetPushNotificationSettingsResponse;

import java.io.IOException;

import app.webservice.parser.GetPushNotificationSettingsParser;
import teldezo.request.BaseSessionRequest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GetPushNotificationSettingsRequest extends BaseSessionRequest<GetPushNotificationSettingsResponse> {

    /**
     * This key is passed to the {@link GetPushNotificationSettingsParser} that parses the response.
     */
    private final String requestKey;

    public GetPushNotificationSettingsRequest(int inclusionGroup, boolean getUpdatedNotifications) {
        // Callers who only pick the flag get the fixed default key.
        this(inclusionGroup, getUpdatedNotifications, "gpnsr");
    }

    public GetPushNotificationSettingsRequest(int inclusionGroup, String requestKey) {
        // Callers who supply their own key get GetUpdatedNotifications sent as "false".
        this(inclusionGroup, false, requestKey);
    }

    public GetPushNotificationSettingsRequest(int inclusionGroup, boolean getUpdatedNotifications, String requestKey) {
        super(inclusionGroup);

        this.requestKey = requestKey;

        addParameter("GetUpdatedNotifications", Boolean.toString(getUpdatedNotifications));
    }

    @Override
    protected String getActionName() {
        return "GetPushNotificationSettings";
    }

    @Override
    protected GetPushNotificationSettingsResponse parseXml(XmlPullParser parser) throws IOException,
            XmlPullParserException {
        // Because the key lives in a final field, every parse of this request uses the key chosen
        // at construction.
        GetPushNotificationSettingsParser responseParser = new GetPushNotificationSettingsParser(requestKey);
        return responseParser.parseRoot(parser);
    }
}
