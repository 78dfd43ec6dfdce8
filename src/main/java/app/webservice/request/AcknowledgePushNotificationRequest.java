/*
 * Builds the "AcknowledgePushNotification" action call, which reports that a push notification was
 * received. It sends the token, received date, device uid and haiku, and adds the device flavor
 * only when one is given. Unlike most requests here, it extends ActionRequest rather than
 * BaseSessionRequest and takes no request id. For that reason it supplies its own build-config
 * helper and response check itself. The reply XML goes to
 * AcknowledgePushNotificationResponseParser.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse;

import java.io.IOException;

import app.security.ActionRequest;
import app.util2.AppFlagsProvider;
import app.util4.DebugConfig;
import app.events.model.PlatformType;
import app.webservice.parser.AcknowledgePushNotificationResponseParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AcknowledgePushNotificationRequest extends ActionRequest<AcknowledgePushNotificationResponse>
{
    public AcknowledgePushNotificationRequest(String token, String activateDate,
                                              String haiku, PlatformType deviceFlavor, String mobDeviceUid)
    {
        addParameter("Token", token);
        addParameter("ReceivedDateUtc", activateDate);
        addParameter("MobileDeviceUid", mobDeviceUid);
        addParameter("Haiku", haiku);
        // A null flavor leaves out the DeviceFlavor parameter entirely instead of sending an empty
        // value.
        if (deviceFlavor != null)
        {
            addParameter("DeviceFlavor", deviceFlavor.getValue());
        }
    }

    @Override
    protected boolean isValidResponse(AcknowledgePushNotificationResponse response)
    {
        return false;
    }

    @Override
    protected DebugConfig getBuildConfigHelper()
    {
        // A new AppFlagsProvider is created on each call; nothing is cached between calls.
        return new AppFlagsProvider();
    }

    @Override
    protected String getActionName()
    {
        return "AcknowledgePushNotification";
    }

    @Override
    protected AcknowledgePushNotificationResponse parseXml(XmlPullParser parser) throws IOException, XmlPullParserException
    {
        // A fresh parser is made for each reply, so no parse state is shared between responses.
        return new AcknowledgePushNotificationResponseParser().parseRoot(parser);
    }
}
