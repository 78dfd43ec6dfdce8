/*
 * Drives the location step of the settings migration. It passes view and permission events to a
 * LocationPermissionFlow and moves the shared AppSettingsMigrationFlowController on to the next
 * fragment. showMigrationFlow must run before any handler that reads flowController, because
 * reading an unset lateinit property throws. Finishing the flow shows a spinner and asks the model
 * for status. The spinner is hidden when a state bundle names GetNordeVioFeaturesRequest, and that
 * response opens the turn-on dialog. A granted permission moves on with geo left as it is, while a
 * denial or a skip first sets geo to false.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.migration.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.ambient.presenter.LocationPermissionFlow
import app.core2.AlarmAppContract
import app.geofence2.CustomerRequestView
import app.torvavio.RequestClient
import app.settings2.CustomerRequestController
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.nordevio.webservice.response.GetNordeVioFeaturesResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.businessobject.AppSettingsMigrationFlowController
import com.lorvirio.alarmmobile.android.feature.userengagement.migration.ui.view.AppSettingsMigrationLocationServicesView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import nordevio.request.GetNordeVioFeaturesRequest

class AppSettingsMigrationLocationServicesPresenterImpl(application: AlarmAppContract, msaManager: SystemGroupStore = SystemGroupStoreDelegate(), requestProcessor: RequestClient = SessionManager2()) : AlarmPresenterImpl<AppSettingsMigrationLocationServicesView, CustomerRequestView>(application, msaManager, requestProcessor), AppSettingsMigrationLocationServicesPresenter {

    private lateinit var flowController: AppSettingsMigrationFlowController
    /**
     * Created with this presenter as its argument. Each call below that needs a view passes the
     * current one and is skipped while view is null.
     */
    private val locationPermissionFlow = LocationPermissionFlow(this)

    override fun onViewResumed() {
        locationPermissionFlow.onDialogDismissed()
    }

    override fun onViewPaused() {
        view?.let{ locationPermissionFlow.showLocationDisabled(it) }
    }

    override fun createComponent(): CustomerRequestView {
        return CustomerRequestController(host, errorHandler, this)
    }

    override fun onPermissionResult(locationGranted: Boolean,
                                    preciseLocationGranted: Boolean,
                                    activityGranted: Boolean,
                                    canPromptAgain: Boolean) {
        view?.let { locationPermissionFlow.onPermissionResult(it, locationGranted, preciseLocationGranted, activityGranted, canPromptAgain) }
    }

    /**
     * If model is null the status request is skipped, but the spinner stays shown until a matching
     * showFragmentWithState hides it.
     */
    override fun onFlowFinished() {
        view?.setSpinnerVisible(true)
        model?.requestStatus(host.customerId)
    }

    /**
     * Leaves the geo flag untouched, unlike onPermissionDenied and onSkip, which set it to false
     * before the same navigateBack and createFragment pair.
     */
    override fun onLocationPermissionGranted() {
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    override fun onBackgroundLocationRequested() {
        view?.let { locationPermissionFlow.requestPermission(it) }
    }

    override fun onPermissionDenied() {
        flowController.setGeoEnabled(false)
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    override fun onPermissionsDenied() {
        locationPermissionFlow.requestRationale()
    }

    override fun onSettingsOpened() {
        view?.let { locationPermissionFlow.showSettingsPrompt(it) }
    }

    override fun onRetry() {
        locationPermissionFlow.onResume()
    }

    override fun onDismiss() {
    }

    override fun onRequestLocationPermission() {
        view?.let { locationPermissionFlow.showRationale(it) }
    }

    override fun onSkip() {
        flowController.setGeoEnabled(false)
        flowController.navigateBack()
        view?.requestFragment(flowController.createFragment())
    }

    override fun onRefresh() {
        locationPermissionFlow.requestSettingsCheck()
    }

    /**
     * super runs first, so the base handling always happens. A null bundle or a missing key gives
     * no match, which leaves the spinner as it is.
     */
    override fun showFragmentWithState(extraData: Bundle?) {
        super.showFragmentWithState(extraData)
        // Hide the spinner once the geo services features request has finished
        if (extraData?.getString("REQUEST_CLASS", "") == GetNordeVioFeaturesRequest::class.java.canonicalName) {
            view?.setSpinnerVisible(false)
        }
    }

    /**
     * Only GetNordeVioFeaturesResponse is handled. Any other type, and null, matches no branch and
     * is ignored here.
     */
    override fun <T : ResponseBase?> showWebServiceResult(response: T, extraData: Bundle?) {
        when(response) {
            is GetNordeVioFeaturesResponse -> {
                view?.showTurnOnDialog(response.features)
            }
        }
    }

    override fun onSettingsPromptResult(shouldShowSettings: Boolean) {
        view?.let { locationPermissionFlow.showPermissionState(it, shouldShowSettings) }
    }

    override fun showMigrationFlow(flowController: AppSettingsMigrationFlowController) {
        this.flowController = flowController
    }
}
