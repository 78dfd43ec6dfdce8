package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.camera.actions.CameraModelsClient
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SelectCameraView
import app.mvp.BasePresenter

/**
 * The contracts between the presenter and view for the camera installation model selection.
 */
interface SelectCameraModelPresenter : BasePresenter<SelectCameraView, CameraModelsClient> {

    fun onModelSelected(installableModel: InstallableModel)

    fun onScannerClicked()

    /**
     * isFromScanner tells whether the address was scanned or typed in.
     */
    fun onMacAddressEntered(macAddress: String, isFromScanner: Boolean)

    fun onSearchClicked()

    /**
     * The URL comes from the view, which supplies the best practices link to open.
     */
    fun onBestPracticesClicked(bestPracticesUrl: String)

    /**
     * Called when the filter text changed.
     *
     * @param filterQuery Filter text.
     */
    fun onFilterChanged(filterQuery: String?)
}
