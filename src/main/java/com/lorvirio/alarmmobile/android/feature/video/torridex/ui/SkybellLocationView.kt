/*
 * Extends the installation view contract with one callback that moves on to camera naming with the
 * chosen staging flag.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.ui

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.CameraModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.presenter.SkybellLocationPresenter

interface SkybellLocationView : DraleRoView<SkybellLocationPresenter> {
    fun openNameCamera(cameraModel: CameraModel, pointToStaging: Boolean)
}
