package com.lorvirio.alarmmobile.android.feature.dashboard.recyclerview.results

/**
 * A permission request's result, handed as a payload to the card that asked for it.
 */
class PermissionResult(val requestCode: Int, val permissions: Array<String>, val grantResults: IntArray)
