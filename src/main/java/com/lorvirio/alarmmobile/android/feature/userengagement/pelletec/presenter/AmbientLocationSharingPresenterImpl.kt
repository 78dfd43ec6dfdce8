/*
 * Presents the location sharing screen. Permission callbacks are routed to a
 * LocationPermissionFlow, and server work goes to the model, whose results come back through
 * showResultWithState. Several callbacks hand the current view to the flow only when a view is
 * attached. Device removal and status requests show progress and then call the model with the
 * customer id. The response handlers pick the next model call from what the server returned, so
 * one request can lead to a chain of further ones.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.presenter.LocationPermissionFlow
import app.core2.AlarmAppContract
import app.geofence2.NordeVioPresenter
import app.geofence2.ServiceRequestView
import app.ambient.data3.ResponseRouter as InstallationCommandQueueManager
import app.torvavio.RequestClient
import app.webservice.coroutine.ResponseBase
import ambient.requests.SetDeviceFenceLinksRequest
import ambient.support.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.SetAmbientGartaNiaDeviceFenceLinksResponse
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientLocationSharingView
import com.lorvirio.alarmmobile.android.webservice.response.StartTrackingPhoneResponse
import com.lorvirio.alarmmobile.model.nordevio.webservice.GetGeoLocationSettingsResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AmbientLocationSharingPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
    nordeVioManager: InstallationCommandQueueManager,
    private val utils: AmbientUtils = AmbientUtils()
) : AlarmPresenterImpl<AmbientLocationSharingView, ServiceRequestView>(application, msaManager, requestProcessor),
    AmbientLocationSharingPresenter {

    /**
     * Created once per presenter with this presenter as its argument; the permission callbacks
     * below delegate to it.
     */
    private var permissionFlow = LocationPermissionFlow(this)

    init {
        // Runs during construction, so the model calls below rely on this manager having been set;
        // a null model skips it without error.
        model?.setNordeVioManager(nordeVioManager)
    }

    /**
     * Both pause callbacks do nothing; only onPauseChanged acts on a pause, by removing the
     * device.
     */
    override fun onPauseRequested(pause: Boolean) {
    }

    override fun onPauseSynced(pause: Boolean) {
    }

    override fun onLocationPermissionGranted() {
        view?.showLocationPermissionPrompt()
    }

    override fun onBackgroundLocationRequested() {
        view?.let {
            permissionFlow.requestPermission(it)
        }
    }

    override fun onViewResumed() {
        permissionFlow.onDialogDismissed()
    }

    override fun onViewPaused() {
        view?.let {
            permissionFlow.showLocationDisabled(it)
        }
    }

    override fun onDismiss() = Unit

    override fun onPermissionDenied() = Unit

    /**
     * Builds the component from the application and request processor, passing this presenter as
     * its third argument.
     */
    override fun createComponent(): NordeVioPresenter {
        return NordeVioPresenter(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onLocationRequested() {
        view?.showProgress(true)
        // Progress shown here is cleared later, for example by handleNordeVioFeatures or by a
        // failed fence link request in showFragmentWithState.
        model?.removeDevice(mAlarmApplication.customerId)
    }

    /**
     * Any pause change, true or false, takes the same path as onLocationRequested.
     */
    override fun onPauseChanged(pause: Boolean) {
        view?.showProgress(true)
        model?.removeDevice(mAlarmApplication.customerId)
    }

    override fun onPermissionResult(
        locationGranted: Boolean,
        preciseLocationGranted: Boolean,
        activityGranted: Boolean,
        canPromptAgain: Boolean
    ) {
        view?.let {
            permissionFlow.onPermissionResult(
                it,
                locationGranted,
                preciseLocationGranted,
                activityGranted,
                canPromptAgain
            )
        }
    }

    override fun onNext() {
        view?.showLocationSharing()
    }

    override fun onStatusRequested() {
        view?.showProgress(true)
        model?.requestStatus(mAlarmApplication.customerId)
    }

    override fun onSettingsOpened() {
        view?.let {
            permissionFlow.showSettingsPrompt(it)
        }
    }

    override fun onSettingsPromptResult(shouldShowSettings: Boolean) {
        view?.let {
            permissionFlow.showPermissionState(it, shouldShowSettings)
        }
    }

    override fun onRetry() {
        permissionFlow.onResume()
    }

    override fun onRefresh() {
        permissionFlow.requestSettingsCheck()
    }

    override fun onRequestLocationPermission() {
        view?.let {
            permissionFlow.showRationale(it)
        }
    }

    override fun onPermissionsDenied() {
        permissionFlow.requestRationale()
    }

    override fun showFragmentWithState(extraData: Bundle?) {
        // A failed device fence link request only stops the progress indicator.
        val requestClassName = SetDeviceFenceLinksRequest::class.java.canonicalName
        // Compares the canonical class name stored under REQUEST_CLASS with the fence link
        // request's name; null extras or any other class go to the default handling.
        if (extraData?.get("REQUEST_CLASS") == requestClassName) {
            view?.showProgress(false)
        } else {
            super.showFragmentWithState(extraData)
        }
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        // Response types not listed here are ignored, and the fence link response is used only as
        // a signal, not for its data.
        when (response) {
            is StartTrackingPhoneResponse -> handleTrackingPhone(response)
            is GetGeoLocationSettingsResponse -> handleGeoLocationSettings(response)
            is GetNordeVioFeaturesResponse -> handleNordeVioFeatures(response)
            is SetAmbientGartaNiaDeviceFenceLinksResponse -> handleSetupCallback()
        }
    }

    private fun handleGeoLocationSettings(response: GetGeoLocationSettingsResponse) {
        view?.showProgress(true)

        // When the phone is not tracking, only the phone description is sent and both notification
        // branches are skipped.
        if (!response.isTracking) {
            model?.setPhoneDescription(
                mAlarmApplication.customerId,
                utils.getPhoneDescription2()
            )
            return
        }
        if (response.isNotificationsEnabled) {
            // Login runs only if the router and its geofence password are both present; otherwise
            // nothing is requested and the progress shown above stays visible.
            mAlarmApplication.router?.geofencePassword?.let {
                val deviceName = utils.getAlarmName(mAlarmApplication)
                val deviceType = utils.getDeviceName()
                model?.login(
                    deviceName,
                    deviceType,
                    it,
                    mAlarmApplication.customerId,
                    false
                )
            }
        } else {
            // This local shadows the settings parameter, so from here response means the cached
            // data response.
            val response = mAlarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
            // With no cached data response, or no id inside it, the elvis falls back and 0 is
            // passed as the id to deleteGartaNia.
            val caId = response?.ambientGartaNiaData?.ambientGartaNiaId ?: 0
            model?.deleteGartaNia(mAlarmApplication.customerId, caId)
        }
    }

    private fun handleNordeVioFeatures(response: GetNordeVioFeaturesResponse) {
        // Progress is hidden before the turn-on dialog is shown with the returned features.
        view?.showProgress(false)
        view?.showTurnOnDialog(response.features)
    }

    private fun handleSetupCallback() {
        // Marks the view ready and then shows the sharing screen, the same screen onNext shows.
        view?.onReady()
        view?.showLocationSharing()
    }

    private fun handleTrackingPhone(response: StartTrackingPhoneResponse) {
        // Reports the phone number from the tracking response to the view, then deletes the same
        // record as the notifications-disabled branch of handleGeoLocationSettings.
        view?.onFailure(response.phoneNumber)

        val response = mAlarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
        // Same fallback as above: a missing cached response or id sends 0.
        val caId = response?.ambientGartaNiaData?.ambientGartaNiaId ?: 0
        model?.deleteGartaNia(mAlarmApplication.customerId, caId)
    }
}
