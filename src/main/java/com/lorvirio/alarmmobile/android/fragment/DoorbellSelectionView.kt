/*
 * Defines the calls DoorbellSelectionPresenter makes to switch between loading and content, fill
 * the doorbell list and navigate onward.
 */
package com.lorvirio.alarmmobile.android.fragment

import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSelectionPresenter
import com.lorvirio.alarmmobile.android.presenter.doorbell.DoorbellSettingsConfig
import com.lorvirio.alarmmobile.android.webservice.response.CameraListItem
import app.capability.MvpView
import java.util.ArrayList

interface DoorbellSelectionView: MvpView<DoorbellSelectionPresenter> {
    fun populateAddOption()
    fun showLoading()
    fun showContent()
    /**
     * The list may be null.
     */
    fun showCameras(cameraListItems: ArrayList<CameraListItem>?)
    fun openDoorbellSettings(doorbellSettingsConfig: DoorbellSettingsConfig)
    fun showDoorbellSettings(videoDeviceTypes: ArrayList<Int>)
}
