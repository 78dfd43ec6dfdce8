/*
 * Abstract base for login actions. One constructor builds the device, app build, locale,
 * two-factor and UI-preference parameters, and this class also decides whether a login reply is
 * acceptable. It extends ActionRequest, not BaseSessionRequest, and takes no request id.
 * Subclasses add their own parameters after these.
 */
package app.webservice.request;

import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;

import app.events.model.PlatformType;
import app.security.ActionRequest;
import app.util2.AppFlagsProvider;
import app.util2.FeatureFlags;
import app.util4.DebugConfig;

public abstract class LoginRequest<T extends BaseLoginResponse> extends ActionRequest<T>
{
    public LoginRequest(String mobDeviceUid, String mobDeviceOSVersion,
                        String mobDeviceModel, int mobileDeviceType, int appBuildNum,
                        String culture, String haiku, String twoFactorId, String buildString,
                        String manufacturer, PlatformType deviceFlavor,
                        boolean captureAlarmModeEventFilter, boolean shouldUseReducedContrastUi)
    {
        // All login requests have this flag set.
        addParameter("UseNewSessionManager", Boolean.toString(true));
        addParameter("MobileDeviceUid", mobDeviceUid);
        addParameter("MobileDeviceOsVersion", mobDeviceOSVersion);
        addParameter("MobileManufacturer", manufacturer);
        addParameter("MobileDeviceModel", mobDeviceModel);
        addParameter("MobileDeviceType", Integer.toString(mobileDeviceType));
        addParameter("ApplicationBuildNumber", Integer.toString(appBuildNum));
        addParameter("Culture", culture);
        addParameter("Haiku", haiku);
        addParameter("TwoFactorId", twoFactorId);
        addParameter("BuildString", buildString);
        addParameter("IncludeAlarmModeEventsFilter", Boolean.toString(captureAlarmModeEventFilter));
        // When the flavor is null, the DeviceFlavor parameter is left out rather than sent empty.
        if (deviceFlavor != null)
        {
            addParameter("DeviceFlavor", deviceFlavor.getValue());
        }
        // FeatureFlags.getContrastModeCode turns the contrast choice into a code, which is sent
        // under the lowercase, hyphenated "ui-preferences" key.
        addParameter("ui-preferences", FeatureFlags.getContrastModeCode(shouldUseReducedContrastUi));
    }

    @Override
    protected boolean isValidResponse(T response)
    {
        // A reply passes only if the client version status is 0 or 1 and the two-factor status is
        // exactly 2. For example, version 1 with two-factor 2 passes, while version 2, or
        // two-factor 1, fails.
        return (response.getClientVersionStatus() == 1
                || response.getClientVersionStatus() == 0)
                && response.getTwoFactorStatus() == 2;
    }

    @Override
    protected DebugConfig getBuildConfigHelper()
    {
        // A new AppFlagsProvider is made on each call, the same way
        // AcknowledgePushNotificationRequest does it.
        return new AppFlagsProvider();
    }
}
