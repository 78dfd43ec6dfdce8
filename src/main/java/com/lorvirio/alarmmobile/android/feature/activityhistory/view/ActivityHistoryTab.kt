/*
 * Lets each activity history tab be refreshed and receive permission results through one shared
 * type.
 */
package com.lorvirio.alarmmobile.android.feature.activityhistory.view

interface ActivityHistoryTab {
    fun doRefresh(refresh: Boolean, clearUpdateServerCache: Boolean)
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    )
}
