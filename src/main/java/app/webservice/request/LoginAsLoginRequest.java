/*
 * Builds the LoginAsLogin request from the device and app arguments handed to LoginRequest, plus a
 * login-as token. The reply is read by LalrDataParser into a LoginResponseLegacy. Unlike
 * UberLoginNewRequest, the include flags here are fixed rather than chosen by the caller.
 */
package app.webservice.request;

import app.events.model.PlatformType;
import app.model4.LoginResponseLegacy;
import app.util2.FeatureFlags;
import app.webservice.parser.LalrDataParser;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginAsLoginRequest extends LoginRequest<LoginResponseLegacy> {
    public LoginAsLoginRequest(String mobileDeviceUid, String mobileDeviceOsVersion, String mobileDeviceModel, int mobileDeviceType,
                               int appBuildNumber, String culture, String shortAppName, String buildString,
                               String loginAsLoginToken, String manufacturer, String mobileDeviceName,
                               int hashCode, boolean rememberMe, PlatformType platformType,
                               boolean bypassCache, boolean shouldUseOfflineCache)
    {
        // The device, app and cache arguments go to LoginRequest unchanged, and this class only
        // adds the parameters below.
        super(mobileDeviceUid, mobileDeviceOsVersion, mobileDeviceModel, mobileDeviceType,
                appBuildNumber, culture, shortAppName, buildString, manufacturer,
                mobileDeviceName, platformType, bypassCache, shouldUseOfflineCache);

        addParameter("LoginAsLoginToken", loginAsLoginToken);
        addParameter("RememberMe", Boolean.toString(rememberMe));
        // HashCode is always sent here, whereas UberLoginNewRequest sends it only with dealer
        // branding.
        addParameter("HashCode", Integer.toString(hashCode));
        // Dealer branding and the dashboard are always requested and push settings never are,
        // whatever the arguments.
        addParameter("IncludeDealerBranding", "true");
        addParameter("IncludePushSettings", "false");

        addParameter("IncludeDashboard", "true");
        // The value sent under DashboardFeaturesToExclude comes from
        // FeatureFlags.getCurrentLocale.
        addParameter("DashboardFeaturesToExclude", FeatureFlags.getCurrentLocale());
    }

    @Override
    protected String getActionName() {
        return "LoginAsLogin";
    }

    @Override
    protected LoginResponseLegacy parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        return new LalrDataParser().parse(parser);
    }


}
