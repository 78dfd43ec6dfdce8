/*
 * Checks whether runtime permissions are granted through checkSelfPermission. On API 33 and later,
 * WRITE_EXTERNAL_STORAGE is skipped, and READ_EXTERNAL_STORAGE is checked as READ_MEDIA_IMAGES.
 * didGrantPermission applies the same renaming when it reads a single outcome from request-result
 * arrays.
 */
package com.lorvirio.alarmmobile.core.util.androidpermission

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

class AndroidPermissionsUtils {

    fun hasPermission(context: Context, permission: String): Boolean {
        return hasPermissions(context, arrayOf(permission))
    }

    // On API 33+ storage permissions are mapped to the newer media permissions
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        // The version check picks which path runs. Only the API 33 path renames or skips storage
        // permissions.
        return if (BaseVersionUtils.isVersionAtLeast13()) {
            hasAndroidPermissionsApi33Impl(context, permissions)
        } else {
            hasAndroidPermissionsImpl(context, permissions)
        }
    }

    /**
     * Returns at the first missing permission. An empty array returns true.
     */
    private fun hasAndroidPermissionsImpl(context: Context, androidPermissions: Array<String>): Boolean {
        // Each listed permission has to be available
        for (androidPermissionName in androidPermissions) {
            if (!isPermissionGranted(context, androidPermissionName)) {
                return false
            }
        }

        return true
    }

    @TargetApi(33)
    private fun hasAndroidPermissionsApi33Impl(context: Context, androidPermissions: Array<String>): Boolean {
        // Example: [WRITE_EXTERNAL_STORAGE] returns true without any check.
        // [READ_EXTERNAL_STORAGE] checks READ_MEDIA_IMAGES instead.
        for ((index, androidPermissionName) in androidPermissions.withIndex()) {
            // WRITE_EXTERNAL_STORAGE is not checked on API 33+
            if (androidPermissionName != Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                // The mapped name is written back into the caller's array, so the caller sees
                // READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE afterwards.
                androidPermissions[index] = checkMediaPermissionName(androidPermissionName)

                if (!isPermissionGranted(context, androidPermissions[index])) {
                    return false
                }
            }
        }
        return true
    }

    private fun isPermissionGranted(context: Context, androidPermissionName: String): Boolean {
        return context.checkSelfPermission(androidPermissionName) == PackageManager.PERMISSION_GRANTED
    }

    companion object {

        @TargetApi(33)
        private fun checkMediaPermissionName(androidPermissionName: String): String {
            var permissionToCheck = androidPermissionName
            if (permissionToCheck == Manifest.permission.READ_EXTERNAL_STORAGE) {
                permissionToCheck = Manifest.permission.READ_MEDIA_IMAGES
            }
            return permissionToCheck
        }

        fun didGrantPermission(
            permissions: Array<String>,
            grantResults: IntArray,
            permissionToCheck: String
        ): Boolean {
            var permission = permissionToCheck
            if (BaseVersionUtils.isVersionAtLeast13()) {
                permission = checkMediaPermissionName(permission)
            }

            // The last matching index wins. If the permission is not found, the result at index 0
            // is read. Example on API 33: checking READ_EXTERNAL_STORAGE against [CAMERA,
            // READ_MEDIA_IMAGES] maps the name and reads index 1.
            var permIndex = 0
            for (index in permissions.indices) {
                if (permissions[index] == permission) {
                    permIndex = index
                }
            }
            var isGranted = false

            // Guards short result arrays. An empty grantResults gives false.
            if (grantResults.size > permIndex) {
                isGranted = grantResults[permIndex] == PackageManager.PERMISSION_GRANTED
            }
            return isGranted
        }
    }

}
