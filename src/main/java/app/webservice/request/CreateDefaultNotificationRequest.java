/*
 * Creates a default notification for one device: the device id goes to the DeviceRequest
 * constructor, this class adds only the notification type, and parseXml returns whatever a new
 * CreateDefaultNotificationResponseParser builds from the reply.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.CreateDefaultNotificationResponse;

import java.io.IOException;

import app.webservice.parser.CreateDefaultNotificationResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CreateDefaultNotificationRequest extends DeviceRequest<CreateDefaultNotificationResponse> {
    public CreateDefaultNotificationRequest(int inclusionGroup, int deviceId, int notificationType) {
        super(inclusionGroup, deviceId);

        // The key is sent in lower camel case, "notificationType", unlike most keys in these
        // requests; the server receives exactly this spelling.
        addParameter("notificationType", String.valueOf(notificationType));
    }

    @Override
    protected String getActionName() {
        return "CreateDefaultNotification";
    }

    @Override
    protected CreateDefaultNotificationResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        CreateDefaultNotificationResponseParser responseParser = new CreateDefaultNotificationResponseParser();

        return responseParser.parseRoot(parser);
    }
}
