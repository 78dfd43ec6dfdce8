/*
 * Presenter that lists the doorbell cameras and opens the settings for the one picked. On attach
 * it shows the camera-list response the host already holds. Later web-service results replace it
 * when the DoorbellCameraGate permission passes. The last list shown is kept so that
 * onCameraSelected can turn a list position into a DoorbellSettingsConfig.
 */
package com.lorvirio.alarmmobile.android.presenter.doorbell

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.capability.DeviceCapabilities
import app.jallenix.wizard.DeviceKind2
import app.core2.AlarmAppContract
import app.doorbell.events.DoorbellEventSender
import app.doorbell.events.DoorbellEvents
import app.permissions.gates.AddDoorbellGate
import app.permissions.gates.DoorbellCameraGate
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.fragment.DoorbellSelectionView
import com.lorvirio.alarmmobile.android.webservice.response.GetDoorbellCameraListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * Presenter to get a list of available doorbell settings options.
 */
class DoorbellSelectionPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient
) : AlarmPresenterImpl<DoorbellSelectionView, DoorbellEvents>(
    application, msaManager, requestProcessor
), DoorbellSelectionPresenter {

    /**
     * The list last passed to showCameraList; onCameraSelected indexes into its cameraList, and it
     * stays null until attach or a result sets it.
     */
    private var cameraListResponse: GetDoorbellCameraListResponse? = null

    /**
     * Reads the [GetDoorbellCameraListResponse] and sets the data as the doorbell list
     */
    private fun showCameraList(cameraListResponse: GetDoorbellCameraListResponse?) {
        // Stored even when no view is attached, so a later selection still resolves.
        this.cameraListResponse = cameraListResponse
        view?.let { view ->
            view.showCameras(cameraListResponse?.cameraList)
            // The add option is offered only when the AddDoorbellGate permission passes.
            if (validator.checkPermission(AddDoorbellGate())) {
                view.populateAddOption()
            }
        }
    }

    /**
     * Acts only when the bundle holds true under "UPDATE_DOORBELL_LIST"; a null bundle, a missing
     * key or false does nothing.
     */
    override fun refreshDoorbellList(results: Bundle?) {
        results
            ?.takeIf { it.getBoolean("UPDATE_DOORBELL_LIST") }
            ?.let {
                model?.run {
                    sendSceneId(host.customerId)
                    view?.showLoading()
                }
            }
    }

    override fun attachView(view: DoorbellSelectionView, viewProperties: DeviceCapabilities?) {
        super.attachView(view, viewProperties)
        // The held response may be null; it is passed on as it is, and the view gets a null camera
        // list.
        host.getResponse(GetDoorbellCameraListResponse::class.java).let {
            cameraListResponse = it
            showCameraList(it)
        }
    }

    override fun createComponent(): DoorbellEvents {
        return DoorbellEventSender(host, errorHandler, this)
    }

    override fun requestDoorbellTypes() {
        // Offers exactly one type, the doorbell kind's id.
        view?.showDoorbellSettings(ArrayList<Int>().apply {
            add(DeviceKind2.DOORBELL.id)
        })
    }

    /**
     * Only camera-list responses are shown, and only when the permission passes and a view is
     * attached; everything else is ignored.
     */
    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        if (response is GetDoorbellCameraListResponse
            && validator.checkPermission(DoorbellCameraGate())
            && view != null) {
            showCameraList(response)
        }
    }

    override fun showFragmentWithState(extraData: Bundle) {
        super.showFragmentWithState(extraData)
        view?.showContent()
    }

    /**
     * The position indexes the stored list, and a null entry is skipped. deviceId becomes
     * cameraId, macAddress becomes mac and hasSignalStrength becomes supportsSignalStrength.
     */
    override fun onCameraSelected(position: Int) {
        cameraListResponse?.cameraList?.let { cameraList ->
            cameraList[position]?.let {
                view?.openDoorbellSettings(DoorbellSettingsConfig(
                    it.unitId,
                    it.deviceId,
                    it.macAddress,
                    it.isNestCamera,
                    it.cameraDescription,
                    it.hasSignalStrength))
            }
        }
    }
}
