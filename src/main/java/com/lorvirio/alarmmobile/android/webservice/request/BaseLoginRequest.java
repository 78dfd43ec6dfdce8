/*
 * Abstract base for login action calls. Its constructor fills in the device, build, locale and
 * two-factor parameters that every login request shares. Subclasses add their own parameters and
 * name the action. isValidResponse applies the version-and-result condition below to the parsed
 * response type T.
 */
package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import app.util2.AppFlagsProvider;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;
import app.util4.DebugConfig;
import app.security.ActionRequest;

public abstract class BaseLoginRequest<T extends BaseLoginResponse> extends ActionRequest<T > {

    public BaseLoginRequest(String mobileDeviceUid, String mobileDeviceOsVersion,
                               String mobileDeviceModel, int mobileDeviceType, int applicationBuildNumber,
                               String culture, String haiku, String tfaId, String buildString, String manufacturer, DeviceFlavorEnum deviceFlavor) {
        // UseNewSessionManager is sent as "true" or "false" from
        // Utils.isConcurrentRequestsEnabled(). That setting is read when the request object is
        // built, not when it is sent.
        addParameter("UseNewSessionManager", Boolean.toString(Utils.isConcurrentRequestsEnabled()));
        addParameter("MobileDeviceUid", mobileDeviceUid);
        addParameter("MobileDeviceOsVersion", mobileDeviceOsVersion);
        addParameter("MobileManufacturer", manufacturer);
        addParameter("MobileDeviceModel", mobileDeviceModel);
        // Integer values go over as decimal strings, so a device type of 3 and a build number of
        // 120 become "3" and "120".
        addParameter("MobileDeviceType", Integer.toString(mobileDeviceType));
        addParameter("ApplicationBuildNumber", Integer.toString(applicationBuildNumber));
        addParameter("Culture", culture);
        addParameter("Haiku", haiku);
        addParameter("TwoFactorId", tfaId);
        addParameter("BuildString", buildString);

        // The flavor is optional, and skipping null avoids calling getValue() on a null reference.
        if (deviceFlavor != null) {
            addParameter("DeviceFlavor", deviceFlavor.getValue());
        }
    }

    @Override
    protected DebugConfig getBuildConfigHelper() {
        return new AppFlagsProvider();
    }

    // Off-site check applies only when the client version status is 1 or 0 and the login result is 2
    @Override
    protected boolean isValidResponse(final T parsedObject) {
        return (parsedObject.getClientVersionStatus() == 1 || parsedObject.getClientVersionStatus() == 0)
                && parsedObject.getLoginResult() == 2;
    }
}
