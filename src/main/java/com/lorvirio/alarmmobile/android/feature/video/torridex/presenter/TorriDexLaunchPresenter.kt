package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.jallenix.wizard.InstallingCameraList
import app.mvp.BasePresenter

/**
 * Adds helper attachment to the base presenter contract.
 */
interface TorriDexLaunchPresenter : BasePresenter {
    fun attachDraleRoHelper(draleRoHelper: InstallingCameraList)
}
