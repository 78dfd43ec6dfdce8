package com.lorvirio.alarmmobile.android.feature.velretia.permissions;

import com.lorvirio.alarmmobile.android.businessobject.PermissionEnum;
import permissions6.PermissionsManager;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;

/**
 * Grants access only when all three read permissions are held. The chain stops at the first
 * missing permission.
 */
public class LocationPhoneNumberPermissionsChecker implements PermissionsChecker{
    @Override
    public boolean hasSufficientPermissions(PermissionsManager manager) {
        return manager.hasReadPermissions(PermissionEnum.VIEW_CHANGE_CENTRAL_STATION_INFO)
                && manager.hasReadPermissions(PermissionEnum.USES_CS_AUTOMATED_SERVICE_PROVIDER)
                && manager.hasReadPermissions(PermissionEnum.VIEW_CHANGE_CS_SITE_PHONE);
    }
}
