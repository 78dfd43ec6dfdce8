/*
 * Callback that is handed the macAddress of a chosen camera entry.
 */
package com.lorvirio.alarmmobile.android.feature.video.activitymodal.view.spinner.camera

interface CameraSelectionItemSelectedListener {
    fun itemSelected(macAddress: String)
}
