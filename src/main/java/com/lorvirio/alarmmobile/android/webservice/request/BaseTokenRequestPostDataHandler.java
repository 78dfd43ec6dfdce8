package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;
import com.lorvirio.alarmmobile.core.webservice.request.TokenRequest;

/**
 * Fills the common post data of a token request from the application's current device and session
 * state.
 */
public class BaseTokenRequestPostDataHandler {

    public static void setTokenRequestPostData(AlarmApplication application, int customerId, TokenRequest request) {
        // These six fields are sent on every token request, whether or not a seamless login token
        // is stored.
        request.setBaseTokenRequestPostData("CustomerId", Integer.toString(customerId));
        request.setBaseTokenRequestPostData("TwoFactorId", VersionUtils.getTfaUid(application));
        request.setBaseTokenRequestPostData("UseNewSessionManager", Boolean.toString(Utils.isConcurrentRequestsEnabled()));

        request.setBaseTokenRequestPostData("MobileDeviceUid", VersionUtils.getDeviceUid(application));
        request.setBaseTokenRequestPostData("ApplicationBuildNumber", Integer.toString(964));
        request.setBaseTokenRequestPostData("Haiku", VersionUtils.getHaiku());

        // The device description below is added only when a seamless login token is stored. With a
        // null or empty token, the request carries only the six fields above.
        String tellaDorToken = application.getSessionInfoAdapter().getTellaDorToken();
        if (!BaseStringUtils.isNullOrEmpty(tellaDorToken)) {
            request.setBaseTokenRequestPostData("TellaDorToken", tellaDorToken);
            request.setBaseTokenRequestPostData("MobileDeviceOsVersion", BaseVersionUtils.getSdk());
            request.setBaseTokenRequestPostData("MobileDeviceModel", BaseVersionUtils.getModel());
            request.setBaseTokenRequestPostData("Culture", BaseStringUtils.buildCultureString(application.getContext()));
            request.setBaseTokenRequestPostData("MobileBuildString", VersionUtils.getBuildString());
            request.setBaseTokenRequestPostData("MobileManufacturer", BaseVersionUtils.getManufacturer());
            // Posted as the string "false" on every seamless token request.
            request.setBaseTokenRequestPostData("SuppressTwoFactorCodeIfNecessary", Boolean.toString(false));
            DeviceFlavorEnum flavorEnum = VersionUtils.getDeviceFlavorEnum(application.getContext());
            // As in the login requests, an unknown flavor leaves DeviceFlavor out.
            if (flavorEnum != null) {
                request.setBaseTokenRequestPostData("DeviceFlavor", flavorEnum.getValue());
            }
        }
    }
}
