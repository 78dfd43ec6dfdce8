/*
 * Writes the post fields for a token request into any EntryCallback, one onEntry call per name and
 * value pair. The customer, two-factor, session-manager, device uid, build number and Haiku fields
 * are always written. The fuller set of device and locale fields is written only when the session
 * info adapter's hint is non-empty, and the hint is then sent as TellaDorToken.
 */
package com.lorvirio.alarmmobile.android.webservice.request;

import com.lorvirio.alarmmobile.android.businessobject.DeviceFlavorEnum;
import com.lorvirio.alarmmobile.android.util.Utils;
import com.lorvirio.alarmmobile.android.util.VersionUtils;
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication;
import com.lorvirio.alarmmobile.core.util.BaseStringUtils;
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils;
import app.security.EntryCallback;

public class BaseTokenRequestPostDataHandler {

    /**
     * The callback receives entries in the order they are written here, so a callback that keeps
     * insertion order sees CustomerId first.
     */
    public static void setTokenRequestPostData(AlarmApplication application, int customerId, EntryCallback request) {
        request.onEntry("CustomerId", Integer.toString(customerId));
        request.onEntry("TwoFactorId", VersionUtils.getTfaUid(application));
        request.onEntry("UseNewSessionManager", Boolean.toString(Utils.isConcurrentRequestsEnabled()));

        request.onEntry("MobileDeviceUid", VersionUtils.getDeviceUid(application));
        request.onEntry("ApplicationBuildNumber", Integer.toString(964));
        request.onEntry("Haiku", VersionUtils.getHaiku());

        String tellaDorToken = application.getSessionInfoAdapter().getHint();
        // A null hint and an empty hint are treated alike: both skip the whole block and leave
        // only the six basic fields.
        if (!BaseStringUtils.isNullOrEmpty(tellaDorToken)) {
            request.onEntry("TellaDorToken", tellaDorToken);
            request.onEntry("MobileDeviceOsVersion", BaseVersionUtils.getSdk());
            request.onEntry("MobileDeviceModel", BaseVersionUtils.getModel());
            request.onEntry("Culture", BaseStringUtils.buildCultureString(application.getContext()));
            request.onEntry("MobileBuildString", VersionUtils.getBuildString());
            request.onEntry("MobileManufacturer", BaseVersionUtils.getManufacturer());
            // In this path SuppressTwoFactorCodeIfNecessary is always sent as "false".
            request.onEntry("SuppressTwoFactorCodeIfNecessary", Boolean.toString(false));
            DeviceFlavorEnum flavorEnum = VersionUtils.getDeviceFlavorEnum(application.getContext());
            if (flavorEnum != null) {
                request.onEntry("DeviceFlavor", flavorEnum.getValue());
            }
        }
    }
}
