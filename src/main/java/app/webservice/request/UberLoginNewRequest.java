/*
 * Extends the username and password login with caller-chosen include flags and supplies the
 * UberLoginNew action name that LoginRequest2 lacks. Parsing is inherited, so replies still go
 * through NotificationRulesParser.
 */
package app.webservice.request;

import app.events.model.PlatformType;
import app.util2.FeatureFlags;

public class UberLoginNewRequest extends LoginRequest2 {
    public UberLoginNewRequest( String mobileDeviceUid, String mobileDeviceOsVersion, String mobileDeviceModel, int mobileDeviceType,
                                int appBuildNumber, String culture, String shortAppName, String buildString,
                                String username, String password, boolean rememberMe,
                                String mobileManufacturer, String mobileDeviceName, int hashCode,
                                boolean includeDealerBranding, boolean includePushSettings,boolean includeDashboard,
                                boolean includeRealTimeUpdates,
                                PlatformType platformType, boolean bypassCache, boolean shouldUseOfflineCache)
    {
        // LoginRequest2 adds Username, Password and RememberMe before the flags below are added.
        super(mobileDeviceUid, mobileDeviceOsVersion, mobileDeviceModel, mobileDeviceType,
                appBuildNumber, culture, shortAppName, buildString, username, password, rememberMe, mobileManufacturer,
                mobileDeviceName, platformType, bypassCache, shouldUseOfflineCache);

        // HashCode is sent only with dealer branding. With includeDealerBranding false, the hash
        // is dropped and IncludeDealerBranding goes out as "false".
        if (includeDealerBranding) {
            addParameter("HashCode", Integer.toString(hashCode));
        }
        addParameter("IncludeDealerBranding", Boolean.toString(includeDealerBranding));
        addParameter("IncludePushSettings", Boolean.toString(includePushSettings));

        addParameter("IncludeDashboard", Boolean.toString(includeDashboard));
        // As in LoginAsLoginRequest, the value sent here comes from FeatureFlags.getCurrentLocale.
        addParameter("DashboardFeaturesToExclude", FeatureFlags.getCurrentLocale());

        addParameter("IncludeRealTimeUpdates", Boolean.toString(includeRealTimeUpdates));

    }

    @Override
    protected String getActionName() {
        // This override is required because LoginRequest2.getActionName throws
        // AbstractMethodError.
        return "UberLoginNew";
    }
}
