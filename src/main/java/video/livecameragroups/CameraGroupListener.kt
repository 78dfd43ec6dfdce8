/*
 * Callbacks for selecting a camera group, or acting on one with extra Bundle data.
 */
package video.livecameragroups

import android.os.Bundle

import com.lorvirio.alarmmobile.android.feature.video.live.model.CameraGroupItem

interface CameraGroupListener {
    fun onCameraGroupSelected(cameraGroup: CameraGroupItem)

    fun onCameraGroupAction(cameraGroup: CameraGroupItem, extraData: Bundle)
}
