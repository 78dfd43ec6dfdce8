/*
 * Builds the LoginWithSession request, which logs in again for a customer id using a password and
 * device details. It extends BaseSessionRequest directly, so it sets every device field itself
 * instead of going through LoginRequest. The reply goes to LoginWithSessionParser.
 */
package app.webservice.request;

import app.webservice.parser.LoginWithSessionParser;
import com.lorvirio.alarmmobile.android.webservice.response.LoginWithSessionResponse;
import java.io.IOException;
import teldezo.request.BaseSessionRequest;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoginWithSessionRequest extends BaseSessionRequest<LoginWithSessionResponse> {
    public LoginWithSessionRequest(int customerId, String mobileDeviceUid, String mobileDeviceOsVersion,
                                   String mobileDeviceModel, int mobileDeviceType, int appBuildNumber,
                                   String culture, String shortAppName, String password, String buildString,
                                   String mobileManufacturer, boolean includeAlarmModeEventsFilter
    ) {
        super(customerId);
        addParameter("MobileDeviceUid", mobileDeviceUid);
        addParameter("MobileDeviceOsVersion", mobileDeviceOsVersion);
        addParameter("MobileDeviceModel", mobileDeviceModel);
        // Device type and build number are sent as decimal strings. For example, build 512 becomes
        // "512".
        addParameter("MobileDeviceType", Integer.toString(mobileDeviceType));
        addParameter("ApplicationBuildNumber", Integer.toString(appBuildNumber));
        addParameter("Culture", culture);
        // shortAppName is sent under the key Haiku.
        addParameter("Haiku", shortAppName);
        addParameter("Password", password);
        // RememberMe is always "true" here, because no argument controls it.
        addParameter("RememberMe", Boolean.toString(true));
        addParameter("MobileManufacturer", mobileManufacturer);
        addParameter("BuildString", buildString);
        // The filter flag goes out as "true" or "false".
        addParameter("IncludeAlarmModeEventsFilter", Boolean.toString(includeAlarmModeEventsFilter));
    }

    @Override
    protected String getActionName() {
        return "LoginWithSession";
    }

    @Override
    protected LoginWithSessionResponse parseXml(XmlPullParser parser) throws XmlPullParserException, IOException {
        return new LoginWithSessionParser().parse(parser);
    }

}
