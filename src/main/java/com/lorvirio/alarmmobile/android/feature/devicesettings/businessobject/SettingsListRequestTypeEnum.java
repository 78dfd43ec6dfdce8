/*
 * Lists the kinds of settings list that can be requested. Each constant pairs an integer code with
 * a permissions checker and a string resource for its menu title. fromInt maps a code back to a
 * constant and falls back to UNKNOWN.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject;

import com.lorvirio.alarmmobile.android.R;
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsReadPermissionChecker;
import com.lorvirio.alarmmobile.android.feature.devicesettings.permissions.GetPanelDeviceSettingsPermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.PermissionsChecker;
import com.lorvirio.alarmmobile.android.permission.UnimplementedFeaturePermissionsChecker;

public enum SettingsListRequestTypeEnum {
    UNKNOWN(0, new UnimplementedFeaturePermissionsChecker(), R.string.menu_home), //Unknown/uninitialized type
    GET_PANEL_SETTINGS(1, new GetPanelDeviceSettingsPermissionsChecker(), R.string.menu_security),
    GET_VIDEO_SETTINGS(2, new UnimplementedFeaturePermissionsChecker(), R.string.menu_video),
    GET_CAR_SETTINGS(3, new CarsReadPermissionChecker(), R.string.menu_cars);

    /**
     * The codes 0 to 3 are distinct, so fromInt can match at most one constant.
     */
    final int value;
    /**
     * One checker instance is created per constant and shared by every use of that constant.
     */
    final PermissionsChecker permissionsChecker;
    final int menuTitleResource;

    SettingsListRequestTypeEnum(int value, PermissionsChecker permissionsChecker, int menuTitleResource) {
        this.value = value;
        this.permissionsChecker = permissionsChecker;
        this.menuTitleResource = menuTitleResource;
    }

    public int toInt() {
        return value;
    }

    public int getMenuTitleResource() {
        return menuTitleResource;
    }

    /**
     * Scans the constants in declaration order. For example, fromInt(3) returns GET_CAR_SETTINGS,
     * while fromInt(7) or fromInt(-1) returns UNKNOWN, so the result is never null.
     */
    public static SettingsListRequestTypeEnum fromInt(int value) {
        for (SettingsListRequestTypeEnum type : SettingsListRequestTypeEnum.values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
