package com.lorvirio.alarmmobile.core.util.androidpermission

/**
 * Told by AndroidPermissionDelegate whether the requested permission is granted.
 */
interface AndroidPermissionResultListener {
    fun onPermissionResult(isGranted: Boolean)
}
