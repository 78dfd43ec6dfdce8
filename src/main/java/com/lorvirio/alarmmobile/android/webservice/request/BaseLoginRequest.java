package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.util.AlarmBuildConfig;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.webservice.response.BaseLoginResponse;
import com.lorvirio.alarmmobile.core.util.BuildConfigHelper;
import com.lorvirio.alarmmobile.core.webservice.request.BaseActionRequest;

/**
 * Shared base for login requests. It posts the device and app description that every login variant
 * sends, and subclass constructors run after it.
 */
public abstract class BaseLoginRequest<T extends BaseLoginResponse> extends BaseActionRequest<T > {

    public BaseLoginRequest(String mobileDeviceUid, String mobileDeviceOsVersion,
                               String mobileDeviceModel, int mobileDeviceType, int applicationBuildNumber,
                               String culture, String haiku, String tfaId, String buildString, String manufacturer, DeviceFlavorEnum deviceFlavor) {
        // The session-manager flag is read when the request is built, so a request built before
        // the setting changes still carries the old value.
        setPostData("UseNewSessionManager", Boolean.toString(Utils.isConcurrentRequestsEnabled()));
        setPostData("MobileDeviceUid", mobileDeviceUid);
        setPostData("MobileDeviceOsVersion", mobileDeviceOsVersion);
        setPostData("MobileManufacturer", manufacturer);
        setPostData("MobileDeviceModel", mobileDeviceModel);
        // Numeric fields are posted as decimal strings; for example, device type 2 becomes "2".
        setPostData("MobileDeviceType", Integer.toString(mobileDeviceType));
        setPostData("ApplicationBuildNumber", Integer.toString(applicationBuildNumber));
        setPostData("Culture", culture);
        setPostData("Haiku", haiku);
        setPostData("TwoFactorId", tfaId);
        setPostData("BuildString", buildString);

        // When the flavor is null, the DeviceFlavor key is not posted at all.
        if (deviceFlavor != null) {
            setPostData("DeviceFlavor", deviceFlavor.getValue());
        }
    }

    @Override
    protected BuildConfigHelper getBuildConfigHelper() {
        return new AlarmBuildConfig();
    }

    // Off-site check applies only when the client version status is 1 or 0 and the login result is 2
    @Override
    protected boolean shouldCheckOffSite(final T parsedObject) {
        return (parsedObject.getClientVersionStatus() == 1 || parsedObject.getClientVersionStatus() == 0)
                && parsedObject.getLoginResult() == 2;
    }
}
