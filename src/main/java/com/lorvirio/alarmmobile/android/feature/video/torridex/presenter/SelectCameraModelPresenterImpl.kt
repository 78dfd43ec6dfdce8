/*
 * Presenter for choosing a camera or device model to install, fed by the authorized camera and
 * device model lists. On start it either reuses cached responses (when an error message was passed
 * in) or requests both lists; each list, fresh or cached, goes into an InstallableModelMerger
 * whose callback pushes the merged result to the view. A separate ONVIF installation-info response
 * sets the best-practices link and the `installationComplete` flag that later decides what the
 * search button opens. The first non-empty merged list is kept as the source for text filtering,
 * so filtering does nothing until that list arrives.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.presenter

import app.core2.AlarmAppContract
import app.analytics5.PendoAnalytics as Analytics
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import app.camera.actions.CameraModelsClient
import app.camera.actions.CameraModelsClientImpl
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.InstallableModel
import com.lorvirio.alarmmobile.android.feature.video.torridex.ui.SelectCameraView
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedCameraModelsResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetAuthorizedDeviceModelsResponse
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.response.GetONVIFInstallationInfoResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.cameras.installs.InstallableModelMerger
import app.ambient.data.SystemGroupStore
import okhttp3.internal.filterList
import permissionchecks.OnvifCameraPermission
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase

@StabilityInferred(parameters = 0)
class SelectCameraModelPresenterImpl(
    alarmApplication: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore,
    requestProcessor: RequestClient,
    private val arguments: Bundle?
) : AlarmPresenterImpl<SelectCameraView, CameraModelsClient>(
    alarmApplication,
    multiSystemAccessManager,
    requestProcessor
), SelectCameraModelPresenter {
    /**
     * Set only from `hasReachedMaximumCameraLimit` in the ONVIF info response; while true, search
     * shows the max-cameras message instead of discovery.
     */
    private var installationComplete = false
    /**
     * Missing arguments or a missing extra both give an empty list, which
     * `finishWhenNoDeviceTypes` treats as having no device types.
     */
    private val deviceTypes: List<Int> =
        arguments?.getIntegerArrayList("EXTRA_VIDEO_DEVICE_TYPES")
            ?: emptyList()
    /**
     * Holds the first non-empty merged list only; `onFilterChanged` filters this list and ignores
     * queries while it is empty.
     */
    private var installableModels: List<InstallableModel> = emptyList()

    // Notifies the view once the authorized camera and device models have been merged
    private val modelHolder = InstallableModelMerger { models ->
        if (models.isEmpty()) {
            view?.showNoTutorials()
        } else {
            setInstallableModels(models)
        }
        view?.showCameraList()
    }

    private fun finishWhenNoDeviceTypes() {
        val hasOnvifPermission = validator.checkPermission(OnvifCameraPermission())
        // Both conditions are needed: an empty `deviceTypes` without ONVIF permission sends
        // nothing here, and `onStart` goes on to its model requests either way.
        if (deviceTypes.isEmpty() && hasOnvifPermission) {
            finishView()
        }
    }

    private fun finishView() {
        model?.sendGetDeviceListRequest()
    }

    private fun loadAuthorizedModels() {
        // A missing cached response and a response with no list both give an empty list, so the
        // merger always receives both lists.
        val cameraModels =
            mAlarmApplication.getCachedResponse(GetAuthorizedCameraModelsResponse::class.java)?.cameraModels ?: emptyList()
        val deviceModels =
            mAlarmApplication.getCachedResponse(GetAuthorizedDeviceModelsResponse::class.java)?.deviceModelList
                ?: emptyList()
        // Both setters are called with the cached data, so the merger receives a camera list and a
        // device list just as it does after the two network responses.
        modelHolder.setCameraModels(cameraModels)
        modelHolder.setDeviceModels(deviceModels)
    }

    private fun handleOnvifInstallationInfo(response: GetONVIFInstallationInfoResponse) {
        installationComplete = response.hasReachedMaximumCameraLimit
        // Without any SVR supporting ONVIF the ONVIF section is hidden and no URL or dimming is
        // applied; the limit flag above is still stored.
        if (response.hasAtLeastOneSvrSupportingONVIF) {
            view?.setBestPracticesUrl(response.bestPracticesUrl)
            if (response.hasReachedMaximumCameraLimit) {
                view?.dimContent()
            }
        } else {
            view?.hideOnvifInstallation()
        }
    }

    private fun isBlankFilter(filterQuery: String): Boolean {
        return filterQuery.isBlank() || filterQuery.isEmpty()
    }

    /**
     * @return The input [filterText] with all whitespace characters removed.
     */
    private fun stripWhitespace(filterText: String): String {
        val builder = StringBuilder()
        for (char in filterText.toCharArray()) {
            if (!char.isWhitespace()) {
                builder.append(char)
            }
        }
        return builder.toString()
    }

    /**
     * Later merges are ignored once a non-empty list is stored, so neither the view nor the filter
     * source changes after the first non-empty result.
     */
    private fun setInstallableModels(models: List<InstallableModel>) {
        if (installableModels.isNotEmpty()) {
            return
        }
        // The view is updated before the field is stored.
        view?.showCameraModels(models)
        installableModels = models
    }

    override fun createComponent() = CameraModelsClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onSearchClicked() {
        if (installationComplete) {
            view?.showMaxCamerasReached()
        } else {
            view?.showOnvifDiscovery()
        }
    }

    override fun onBestPracticesClicked(bestPracticesUrl: String) {
        view?.openUrl(bestPracticesUrl)
    }

    override fun onFilterChanged(filterQuery: String?) {
        // Matching is a case-insensitive substring test on `description` after whitespace is
        // removed from the query, so "cam 2" matches a description containing "Cam2" or "cam2". A
        // query of spaces strips to "", which every description contains, so the full list comes
        // back.
        if (installableModels.isNotEmpty() && filterQuery != null) {
            val resultGroups =
                installableModels.filterList { description.contains(stripWhitespace(filterQuery), true) }
            // An empty result returns early, so `showCameraModels` and the scroll are skipped and
            // the view keeps only the no-results state.
            if (resultGroups.isEmpty()) {
                view?.showNoFilteredDevices()
                return
            }
            view?.showCameraModels(resultGroups)

            // If the query is blank then all devices are back in the list, scroll to the top of the list for all at once
            if (isBlankFilter(filterQuery)) {
                view?.scrollToTop()
            }
        }
    }

    override fun onMacAddressEntered(macAddress: String, isFromScanner: Boolean) {
        // The event name tells a barcode scan apart from typed input; it is recorded before the
        // empty check, so an empty address is tracked too.
        Analytics.trackEvent(if (isFromScanner) "BarcodeScanComplete" else "MAC Search")

        // An empty address opens settings rather than the Ethernet search.
        if (macAddress.isEmpty()) {
            view?.openSettings()
        } else {
            view?.openEthernetSearch(macAddress)
        }
    }

    override fun onScannerClicked() {
        view?.launchBarcodeScanner()
    }

    override fun onStart() {
        super.onStart()
        // An absent extra becomes "", which takes the request branch below.
        val localError = arguments?.getString("EXTRA_VIDEO_ERROR") ?: ""
        // Runs before either branch, so the device-list request can go out together with the model
        // requests or the cached load.
        finishWhenNoDeviceTypes()
        // With an error passed in, cached responses are reused instead of fetching again;
        // otherwise both model requests are sent and their responses arrive through
        // `handleResponse`.
        if (localError.isNotEmpty()) {
            view?.showMessage(localError)
            loadAuthorizedModels()
        } else {
            model?.sendGetAuthorizedCameraModelsRequest(deviceTypes)
            model?.sendGetSupportedModelsRequest()
        }
    }

    override fun <T : ResponseBase?> handleResponse(response: T, extraData: Bundle?) {
        // The base class handles the response first; the `when` then sends only the three model
        // and ONVIF response types onward and ignores all others.
        super.handleResponse(response, extraData)
        when (response) {
            is GetAuthorizedDeviceModelsResponse -> modelHolder.setDeviceModels(response.deviceModelList)
            is GetAuthorizedCameraModelsResponse -> modelHolder.setCameraModels(response.cameraModels)
            is GetONVIFInstallationInfoResponse -> handleOnvifInstallationInfo(response)
        }
    }

    override fun onModelSelected(installableModel: InstallableModel) {
        Analytics.trackEvent("Tutorials")

        if (installableModel.isSupported) {
            view?.openCameraDetails(installableModel)
        } else {
            // Unsupported models show their display name as the message, or an empty message when
            // it is null.
            view?.showMessage(installableModel.displayName ?: "")
        }
    }
}
