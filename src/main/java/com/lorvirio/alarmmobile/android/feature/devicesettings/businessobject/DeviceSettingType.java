/*
 * Maps integer setting codes to setting types. Each type holds its own permission check instance
 * and a menu title string resource, and fromValue turns a stored code back into a constant.
 */
package com.lorvirio.alarmmobile.android.feature.devicesettings.businessobject;

import androidx.annotation.StringRes;

import permissions5.DenyAllPermissions;

import permissions6.PermissionCheck;

import app.resources2.StringResources;

import app.permission7.SettingsPermissionRule;
import com.lorvirio.alarmmobile.android.feature.cars.permission.CarsReadPermissionChecker;
import app.documents.permission.ViewHomeDocumentsCheck;

public enum DeviceSettingType
{
    /**
     * Fallback for unmatched codes, paired with DenyAllPermissions; no constant uses code 3, so
     * fromValue(3) returns UNKNOWN.
     */
    UNKNOWN(0, new DenyAllPermissions(), StringResources.menu_home),
    GET_PANEL_SETTINGS(1, new SettingsPermissionRule(), StringResources.menu_security),
    GET_VIDEO_SETTINGS(2, new DenyAllPermissions(), StringResources.menu_video),
    GET_CAR_SETTINGS_V2(4, new CarsReadPermissionChecker(), StringResources.menu_cars),
    GET_DOCUMENT_SETTINGS(5, new ViewHomeDocumentsCheck(), StringResources.menu_home_documents),
    /**
     * Shares its checker type and title with GET_DOCUMENT_SETTINGS, so only the code tells the two
     * apart.
     */
    GET_CAR_DOCUMENTS_SETTINGS(6, new ViewHomeDocumentsCheck(), StringResources.menu_home_documents);

    final int value;
    final PermissionCheck permissionsChecker;
    final int menuTitleResource;

    DeviceSettingType(int value, PermissionCheck permissionsChecker, @StringRes int menuTitleResource)
    {
        this.value = value;
        this.permissionsChecker = permissionsChecker;
        this.menuTitleResource = menuTitleResource;
    }

    public static DeviceSettingType fromValue(int value)
    {
        // The scan runs in declaration order and returns the first match, so the codes must stay
        // unique.
        for (DeviceSettingType type : values())
        {
            if (type.getValue() == value)
            {
                return type;
            }
        }
        return UNKNOWN;
    }

    public int getMenuTitleResource()
    {
        return menuTitleResource;
    }

    public int getValue()
    {
        return value;
    }
}
