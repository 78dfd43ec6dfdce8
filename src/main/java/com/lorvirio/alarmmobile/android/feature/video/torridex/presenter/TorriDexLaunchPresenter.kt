/*
 * Declares the launch presenter contract, extending BasePresenter with a method that receives an
 * InstallingCameraList helper.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.jallenix.wizard.InstallingCameraList
import app.camera.actions.DraleRoModelsClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.TorriDexLaunchView
import app.mvp.BasePresenter

interface TorriDexLaunchPresenter : BasePresenter<TorriDexLaunchView, DraleRoModelsClient> {
    fun attachDraleRoHelper(draleRoHelper: InstallingCameraList)
}
