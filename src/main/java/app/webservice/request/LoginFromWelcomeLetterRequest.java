/*
 * Builds the LoginFromWelcomeLetter request, which logs in with a login name and a change-password
 * key. These sit on top of the device arguments handed to LoginRequest, and the reply is parsed by
 * FeatureWithLinksParser into a LoginResponseAlt.
 */
package app.webservice.request;

import app.events.model.PlatformType;
import app.model4.LoginResponseAlt;
import app.util4.StringUtils;
import app.webservice.parser.FeatureWithLinksParser;
import java.io.IOException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginFromWelcomeLetterRequest extends LoginRequest<LoginResponseAlt> {

    public LoginFromWelcomeLetterRequest(String mobileDeviceUid, String mobileDeviceOsVersion, String mobileDeviceModel, int mobileDeviceType,
                                         int appBuildNumber, String culture, String shortAppName, String buildString,
                                         String mobileManufacturer, String mobileDeviceName, String loginName,
                                         String changePasswordKey, String linkSource, PlatformType platformType,
                                         boolean bypassCache, boolean shouldUseOfflineCache) {
        super(mobileDeviceUid, mobileDeviceOsVersion, mobileDeviceModel, mobileDeviceType,
                appBuildNumber, culture, shortAppName, buildString, mobileManufacturer, mobileDeviceName,
                platformType, bypassCache, shouldUseOfflineCache);
        // The login name and key are passed to addParameter whatever their value. Only LinkSource
        // is conditional.
        addParameter("LoginName", loginName);
        addParameter("ChangePasswordKey", changePasswordKey);
        // LinkSource is left out when StringUtils.isNullOrEmpty is true for it. An empty string
        // and null therefore behave the same: no parameter at all, rather than an empty one.
        if (!StringUtils.isNullOrEmpty(linkSource)) {
            addParameter("LinkSource", linkSource);
        }
    }

    @Override
    protected String getActionName() {
        return "LoginFromWelcomeLetter";
    }

    @Override
    protected LoginResponseAlt parseXml(XmlPullParser parser) throws IOException, XmlPullParserException {
        return new FeatureWithLinksParser().parse(parser);
    }
}
