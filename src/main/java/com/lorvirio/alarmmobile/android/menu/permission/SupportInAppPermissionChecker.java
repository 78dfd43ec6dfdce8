/*
 * Its no-argument constructor fixes the capability, so the inherited check alone decides and
 * callers pass nothing.
 */
package com.lorvirio.alarmmobile.android.menu.permission;

import com.lorvirio.alarmmobile.android.permission.ReadPermissionsChecker;

import permissions6.Capability;

/**
 * Passes on read access to SUPPORT_IN_APP.
 */
public class SupportInAppPermissionChecker extends ReadPermissionsChecker {
    public SupportInAppPermissionChecker() {
        super(Capability.SUPPORT_IN_APP);
    }
}
