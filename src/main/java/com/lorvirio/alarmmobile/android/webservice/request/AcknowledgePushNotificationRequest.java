/*
 * Builds the AcknowledgePushNotification action call, which reports a push token and the UTC time
 * it was received, along with device identity values, as named parameters. The reply XML goes to
 * AcknowledgePushNotificationResponseParser. Build flags come from a new AppFlagsProvider created
 * on each call.
 */
package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import app.util2.AppFlagsProvider;
import app.webservice.parser.AcknowledgePushNotificationResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse;
import app.util4.DebugConfig;
import app.security.ActionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AcknowledgePushNotificationRequest extends ActionRequest<AcknowledgePushNotificationResponse> {

    /**
     * The four string parameters are added unconditionally, in this order. DeviceFlavor is added
     * only when a flavor is given, so a null flavor sends no such parameter instead of failing on
     * getValue().
     */
    public AcknowledgePushNotificationRequest(final String token, final String receivedDateUtc, final String haiku, final DeviceFlavorEnum deviceFlavor, final String mobileDeviceUid) {
        addParameter("Token", token);
        addParameter("ReceivedDateUtc", receivedDateUtc);
        addParameter("MobileDeviceUid", mobileDeviceUid);
        addParameter("Haiku", haiku);

        if (deviceFlavor != null) {
            addParameter("DeviceFlavor", deviceFlavor.getValue());
        }
    }

    @Override
    protected AcknowledgePushNotificationResponse parseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new AcknowledgePushNotificationResponseParser().parse(xmlPullParser);
    }

    @Override
    protected DebugConfig getBuildConfigHelper() {
        return new AppFlagsProvider();
    }

    @Override
    protected String getActionName() {
        return "AcknowledgePushNotification";
    }

    @Override
    protected boolean isValidResponse(AcknowledgePushNotificationResponse response) {
        return false;
    }
}
