package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.util.AlarmBuildConfig;
import app.webservice.parser.AcknowledgePushNotificationResponseParser;
import com.lorvirio.alarmmobile.android.webservice.response.AcknowledgePushNotificationResponse;
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper;
import com.lorvirio.alarmmobile.core.webservice.request.BaseActionRequest;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Sends the acknowledgement for one received push notification, using the token and received time
 * the caller supplies.
 */
public class AcknowledgePushNotificationRequest extends BaseActionRequest<AcknowledgePushNotificationResponse> {

    public AcknowledgePushNotificationRequest(final String token, final String receivedDateUtc, final String haiku, final DeviceFlavorEnum deviceFlavor, final String mobileDeviceUid) {
        setPostData("Token", token);
        setPostData("ReceivedDateUtc", receivedDateUtc);
        setPostData("MobileDeviceUid", mobileDeviceUid);
        setPostData("Haiku", haiku);

        // A null flavor leaves DeviceFlavor out of the post data entirely.
        if (deviceFlavor != null) {
            setPostData("DeviceFlavor", deviceFlavor.getValue());
        }
    }

    @Override
    protected AcknowledgePushNotificationResponse doParseXml(XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
        return new AcknowledgePushNotificationResponseParser().parse(xmlPullParser);
    }

    @Override
    protected BuildConfigHelper getBuildConfigHelper() {
        return new AlarmBuildConfig();
    }

    @Override
    protected String getAction() {
        return "AcknowledgePushNotification";
    }

    @Override
    protected boolean shouldCheckOffSite(AcknowledgePushNotificationResponse response) {
        return false;
    }
}
