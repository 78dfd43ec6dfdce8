/*
 * Lets a Context check the given permissions through AndroidPermissionsUtils.
 */
package com.lorvirio.alarmmobile.core.util.androidpermission

import android.content.Context

fun Context.hasAndroidPermissions(permissions: Array<String>): Boolean =
    AndroidPermissionsUtils().hasPermissions(this, permissions)
