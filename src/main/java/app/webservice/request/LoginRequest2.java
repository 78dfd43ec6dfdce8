/*
 * Base for the username and password login requests. It adds credentials to the arguments handed
 * to LoginRequest and parses replies with NotificationRulesParser into a LoginNewResponse, but it
 * gives no usable action name of its own.
 */
package app.webservice.request;

import app.events.model.PlatformType;
import app.model4.LoginNewResponse;
import app.webservice.parser.NotificationRulesParser;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginRequest2 extends LoginRequest<LoginNewResponse> {
    public LoginRequest2(String mobileDeviceUid, String mobileDeviceOsVersion, String mobileDeviceModel, int mobileDeviceType,
                         int appBuildNumber, String culture, String shortAppName, String buildString,
                         String username, String password, boolean rememberMe,
                         String mobileManufacturer, String mobileDeviceName, PlatformType platformType,
                         boolean bypassCache, boolean shouldUseOfflineCache)
    {
        super(mobileDeviceUid, mobileDeviceOsVersion, mobileDeviceModel, mobileDeviceType,
                appBuildNumber, culture, shortAppName, buildString, mobileManufacturer,
                mobileDeviceName, platformType, bypassCache, shouldUseOfflineCache);

        addParameter("Username", username);
        addParameter("Password", password);
        // RememberMe goes out as "true" or "false", as the caller chooses.
        addParameter("RememberMe", Boolean.toString(rememberMe));
    }

    @Override
    protected String getActionName() {
        // Calling this throws AbstractMethodError, so a subclass such as UberLoginNewRequest has
        // to override it. A plain LoginRequest2 fails as soon as its action name is asked for.
        throw new AbstractMethodError();
    }

    @Override
    protected LoginNewResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        return new NotificationRulesParser().parse(parser);
    }


}
