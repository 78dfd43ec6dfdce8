/*
 * Extends the TellaDorNewRequest login with the same include flags that
 * UberRefreshLoginParametersRequest sends. All device, locale, two-factor and UI values go to the
 * parent constructor first. Then the branding hash, the include flags and the
 * excluded-dashboard-features string are added, and the action name is changed.
 */
package app.webservice.request;

import app.events.model.PlatformType;

public class UberTellaDorNewRequest extends TellaDorNewRequest {

    public UberTellaDorNewRequest(String mobileDeviceUid, String mobileDeviceOsVersion, String mobileDeviceModel,
                                       int mobileDeviceType, int applicationBuildNumber, String culture, String haiku, String twoFactorId,
                                       String buildString, String mobileManufacturer, String deviceInfo, int brandingHashCode,
                                       boolean includeDealerBranding, boolean includePushSettings, boolean includeDashboard,
                                       boolean includeRealTimeUpdates, PlatformType platformType, boolean includeAlarmModeEventsFilter,
                                       boolean shouldUseReducedContrastUi, String featureFlags)
    {
        super(mobileDeviceUid, mobileDeviceOsVersion, mobileDeviceModel, mobileDeviceType, applicationBuildNumber,
                culture, haiku, twoFactorId, buildString,mobileManufacturer,deviceInfo, platformType,
                includeAlarmModeEventsFilter, shouldUseReducedContrastUi);

        // HashCode is added only when dealer branding is requested. For example, with
        // includeDealerBranding false, the brandingHashCode argument is ignored.
        if (includeDealerBranding) { addParameter("HashCode", Integer.toString(brandingHashCode)); }
        addParameter("IncludeDealerBranding", Boolean.toString(includeDealerBranding));
        addParameter("IncludePushSettings", Boolean.toString(includePushSettings));
        addParameter("IncludeDashboard", Boolean.toString(includeDashboard));
        // featureFlags is sent as given, with no null or empty check.
        addParameter("DashboardFeaturesToExclude", featureFlags);
        addParameter("IncludeRealTimeUpdates", Boolean.toString(includeRealTimeUpdates));
    }

    @Override
    protected String getActionName() {
        return "UberTellaDorNew";
    }
}
