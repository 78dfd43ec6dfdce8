/*
 * Presents an ambient settings screen built on three permission flags: location, activity and data
 * sharing. onStart and onRequestSucceeded load the flags from a settings response, and the toggle
 * handlers change one flag each and then call saveSettings. saveSettings pushes the flags to
 * ambientManager and copies them into the cached response. Permission prompts, rationale and
 * settings prompts are handed to viewActions together with the current view. The two lazy helpers
 * cast the model made by createComponent.
 */
package com.lorvirio.alarmmobile.android.feature.ambient.gartania.presenter

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import gartania.GeoDeviceClient

import app.onboarding.requests.TalsaRenOnboardingClient

import com.lorvirio.alarmmobile.android.feature.ambient.caregiver.webservice.response.GetTalsaRenParticipantsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.model.AmbientService2
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.ui.view.AmbientSettingsView
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientCareGiverItem
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.GetAmbientCareReceivingSettingsResponse
import com.lorvirio.alarmmobile.android.feature.ambient.core.webservices.response.AmbientGartaNiaItem
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import app.core2.AlarmAppContract

import app.ambient.GartaNiaConsent
import app.ambient.GeoDeviceRegistrar

import kotlinx.coroutines.launch

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

import pelletec.AmbientOnboardingPresenter

import app.ambient.presenter.LocationPermissionFlow

import app.ambient.data2.SessionManager2 as SessionManager

import app.torvavio.RequestClient

import app.webservice.coroutine.ResponseBase

import ambient.support.AmbientModule

import app.ambient2.ActivityRecognitionPermission

/**
 * Unless callers pass their own, each instance builds its own store, request client and module,
 * and gets ambientManager from AmbientService2.getInstance for the application.
 */
@StabilityInferred(parameters = 0)
class AmbientSettingsPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
    private val injectorUtils: AmbientModule = AmbientModule(),
    private val ambientManager: AmbientService2 = AmbientService2.getInstance(application),
) : AlarmPresenterImpl<AmbientSettingsView, GeoDeviceClient>(application, msaManager, requestProcessor),
    AmbientSettingsPresenter {

    /**
     * These flags are local copies of the permissions; applySettingsResponse fills them, and each
     * toggle handler changes one before calling saveSettings.
     */
    private var locationEnabled = false
    private var activityEnabled = false
    private var ambientEnabled = false
    /**
     * Set on the first switch-off in onToggleChanged, so hideLoading runs from there at most once
     * per presenter instance.
     */
    private var warningShown = false
    private var caregiverItems: List<AmbientCareGiverItem> = emptyList()
    /**
     * Stays -1 when onStart finds no unassociated item; otherwise it holds that item's gartaNiaId.
     */
    private var selectedItemId = -1

    private val permissionChecker = injectorUtils.createAmbientModel()
    private val viewActions: LocationPermissionFlow = injectorUtils.createPresenter(this)

    /**
     * Lazy because the helper casts model. The cast throws if model is null or is not a
     * GeoDeviceClient, so first use must come after the component exists.
     */
    private val locationHelper: GeoDeviceRegistrar by lazy { createLocationHelper(this) }
    /**
     * Lazy for the same reason as locationHelper. The cast to TalsaRenOnboardingClient throws
     * on a null or different model.
     */
    private val activityHelper: GartaNiaConsent by lazy { createActivityHelper(this) }

    override fun createComponent(): GeoDeviceClient {
        return GeoDeviceClient(mAlarmApplication, mRequestProcessor, this)
    }

    private fun hasLocationPermission(): Boolean {
        return permissionChecker.isLocationEnabled(mAlarmApplication.context)
    }

    private fun getGartaNiaItem(): AmbientGartaNiaItem? {
        return mAlarmApplication.getResponse(GetTalsaRenParticipantsResponse::class.java)?.findUnassociatedGartaNia()
    }

    private fun hasActivityPermission(): Boolean {
        return permissionChecker.isConnected(mAlarmApplication.context)
    }

    private fun hasPreciseLocationPermission(): Boolean {
        return permissionChecker.hasLocationAccess(mAlarmApplication.context)
    }

    /**
     * Needs the stored flag and both device checks, so activityEnabled true without precise
     * location still gives false.
     */
    private fun isActivityTrackingEnabled(): Boolean {
        return activityEnabled && hasActivityPermission() && hasPreciseLocationPermission()
    }

    /**
     * The stored flag is combined with the live permission check; locationEnabled true with the
     * permission revoked reads as off.
     */
    private fun isLocationSettingOn(): Boolean {
        return locationEnabled && hasLocationPermission()
    }

    /**
     * The toggle handlers pass true, while showSettingsHelp uses the default false; the value goes
     * unchanged to applyPermissions.
     */
    private fun saveSettings(skipChangeDetection: Boolean = false) {
        // Controls stay disabled until an AmbientGartaNiaDataResponse arrives or
        // onPermissionDenied runs, since only those re-enable them.
        getView()?.setEnabled(false)
        ambientManager.applyPermissions(
            dataSharing = ambientEnabled,
            gpsAccept = locationEnabled,
            stepsAccept = activityEnabled,
            skipChangeDetection = skipChangeDetection,
        )
        // The cached response is patched in place for later reads such as onStart, but gpsAccept
        // gets the effective value, not the raw flag. Example: locationEnabled true without
        // location permission caches false, so the next applySettingsResponse sets locationEnabled
        // false.
        mAlarmApplication.getResponse(GetAmbientCareReceivingSettingsResponse::class.java)?.let {
            it.ambientGartaNiaPermissions.dataShareAccept = ambientEnabled
            it.ambientGartaNiaPermissions.stepsAccept = activityEnabled
            it.ambientGartaNiaPermissions.gpsAccept = isLocationSettingOn()
        }
    }

    /**
     * Copies the flags first, then picks one of three view states. Full settings appear only when
     * an unassociated item has deviceStatus 2 and ambientManager accepts the permissions. With
     * status 2 and rejected permissions the device name is shown, and with no item or any other
     * status the empty caregiver state is shown.
     */
    private fun applySettingsResponse(response: GetAmbientCareReceivingSettingsResponse) {
        locationEnabled = response.ambientGartaNiaPermissions.gpsAccept
        activityEnabled = response.ambientGartaNiaPermissions.stepsAccept
        ambientEnabled = response.ambientGartaNiaPermissions.dataShareAccept
        caregiverItems = response.careGivers

        getView()?.let { view ->
            val item = getGartaNiaItem()
            if (item != null && item.deviceStatus == 2) {
                if (ambientManager.hasValidPermissions(response.ambientGartaNiaPermissions)) {
                    view.showSettings(
                        ambientEnabled,
                        isActivityTrackingEnabled(),
                        isLocationSettingOn(),
                        caregiverItems,
                    )
                    view.setDataSharingVisible(ambientEnabled)
                } else {
                    view.showDeviceName(response.ambientGartaNiaPermissions.ambientPrimaryDeviceDescription)
                }
            } else {
                view.showCareGiversEmpty()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val item = getGartaNiaItem()
        selectedItemId = item?.gartaNiaId ?: -1

        // With no cached settings response, neither the flags nor the view change, and no request
        // is made here.
        mAlarmApplication.getResponse(GetAmbientCareReceivingSettingsResponse::class.java)?.let {
            applySettingsResponse(it)
        }
    }

    override fun onViewResumed() {
        viewActions.onDialogDismissed()
    }

    override fun onViewPaused() {
        getView()?.let { viewActions.showLocationDisabled(it) }
    }

    override fun onPermissionResult(
        locationGranted: Boolean,
        preciseLocationGranted: Boolean,
        activityGranted: Boolean,
        canPromptAgain: Boolean,
    ) {
        getView()?.let {
            viewActions.onPermissionResult(it, locationGranted, preciseLocationGranted, activityGranted, canPromptAgain)
        }
    }

    /**
     * Consent is applied whatever the argument is, and this first use of activityHelper performs
     * the model cast.
     */
    override fun onOnboardingChecked(hasPostOnBoardingScreens: Boolean) {
        activityHelper.applyConsent()
        if (!hasPostOnBoardingScreens) {
            getView()?.showDataLoadError()
        }
    }

    override fun <T : ResponseBase> onRequestSucceeded(
        response: T?,
        extraData: Bundle?,
    ) {
        // Any other response type, or null, is ignored, and super.onRequestSucceeded is not called.
        when (response) {
            is GetAmbientCareReceivingSettingsResponse -> applySettingsResponse(response)
            is AmbientGartaNiaDataResponse -> getView()?.setEnabled(true)
        }
    }

    override fun onPermissionDenied() {
        getView()?.setGpsAccepted(false)
        getView()?.setEnabled(true)
    }

    /**
     * Example: the first switch to false sets warningShown and hides loading, while a later false
     * skips that step; the flag is saved and visibility is updated in every case.
     */
    override fun onToggleChanged(enabled: Boolean) {
        if (!enabled && !warningShown) {
            warningShown = true
            getView()?.hideLoading()
        }
        ambientEnabled = enabled
        saveSettings(true)
        getView()?.setDataSharingVisible(enabled)
    }

    /**
     * Uses the same precise-location check as hasPreciseLocationPermission; without it the GPS
     * switch is forced off in the view only, and the locationEnabled flag stays as it was.
     */
    override fun showPermissionDialog() {
        if (permissionChecker.hasLocationAccess(mAlarmApplication.context)) {
            showSettingsHelp()
        } else {
            getView()?.setGpsAccepted(false)
        }
    }

    /**
     * Saves with change detection on, then redraws using the effective flags rather than the raw
     * ones.
     */
    override fun showSettingsHelp() {
        saveSettings()
        getView()?.showSettings(ambientEnabled, isActivityTrackingEnabled(), isLocationSettingOn(), caregiverItems)
    }

    /**
     * Inside presenterScope these steps run in order: location registration through the lazily
     * cast helper, then the confirm dialog, then the cached settings response used by onStart and
     * saveSettings is cleared.
     */
    override fun retryLoad() {
        presenterScope.launch {
            locationHelper.registerIfNeeded()
            getView()?.showConfirmDialog()
            mAlarmApplication.clearResponses(GetAmbientCareReceivingSettingsResponse::class.java)
        }
    }

    override fun confirmChange() {
        getView()?.showPermissionDenied()
    }

    /**
     * This checks isLocationEnabled, the check behind hasLocationPermission, whereas
     * showPermissionDialog checks precise location access.
     */
    override fun navigateBack() {
        if (permissionChecker.isLocationEnabled(mAlarmApplication.context)) {
            showSettingsHelp()
        } else {
            getView()?.setStepsAccepted(false)
        }
    }

    override fun onRequestLocationPermission() {
        getView()?.let { viewActions.showRationale(it) }
    }

    override fun onSettingsPromptResult(shouldShowSettings: Boolean) {
        getView()?.let { viewActions.showPermissionState(it, shouldShowSettings) }
    }

    override fun showBatteryWarning() {
        AmbientOnboardingPresenter(mAlarmApplication).showWelcome(getView())
    }

    override fun onCancel() {
        getView()?.showDeviceSettings()
    }

    override fun onBackgroundLocationRequested() {
        getView()?.let { viewActions.requestPermission(it) }
    }

    /**
     * Declining to open settings turns the steps switch off in the view; the activityEnabled flag
     * is not changed here.
     */
    override fun onGoToSettingsConfirmed(goToSettingsConfirmed: Boolean) {
        if (goToSettingsConfirmed) {
            getView()?.openAppSettings()
        } else {
            getView()?.setStepsAccepted(false)
        }
    }

    override fun onSettingsOpened() {
        getView()?.let { viewActions.showSettingsPrompt(it) }
    }

    /**
     * The settings prompt result is forwarded only when enabling, and disabling just saves.
     */
    override fun applyToggle(enabled: Boolean, shouldShowSettings: Boolean) {
        activityEnabled = enabled
        saveSettings(true)
        if (enabled) {
            onSettingsPromptResult(shouldShowSettings)
        }
    }

    override fun onRetry() {
        viewActions.onResume()
    }

    override fun onDismiss() {}

    /**
     * Without precise location access, only the loading state is shown and nothing is saved.
     */
    override fun onLocationPermissionGranted() {
        if (permissionChecker.hasLocationAccess(mAlarmApplication.context)) {
            showSettingsHelp()
        } else {
            getView()?.showLoading()
        }
    }

    /**
     * Despite the method name, it sets the location flag, and it saves before any permission
     * request.
     */
    override fun setAmbientEnabled(enabled: Boolean) {
        locationEnabled = enabled
        saveSettings(true)
        val trackerData = ActivityRecognitionPermission.permissionName
        // The request is made only when a permission name exists, the flag is being turned on and
        // location permission is missing. Example: enabled true with permission already granted
        // makes no request. The request code is 25.
        if (trackerData != null && enabled && !hasLocationPermission()) {
            val view = getView() ?: return
            view.requestPermissions(ActivityRecognitionPermission.permissionKey, arrayOf(trackerData), 25)
        }
    }

    override fun onRefresh() {
        viewActions.requestSettingsCheck()
    }

    override fun onPermissionsDenied() {
        viewActions.requestRationale()
    }

    /**
     * These take the presenter to reach injectorUtils and the model, and each casts model to the
     * client type its provider needs.
     */
    companion object {
        private fun createActivityHelper(presenter: AmbientSettingsPresenterImpl): GartaNiaConsent {
            return presenter.injectorUtils.provideGartaNiaConsent(presenter.mAlarmApplication, presenter.model as TalsaRenOnboardingClient)
        }

        private fun createLocationHelper(presenter: AmbientSettingsPresenterImpl): GeoDeviceRegistrar {
            return presenter.injectorUtils.provideAmbientSessionManager(presenter.mAlarmApplication, presenter.model as GeoDeviceClient)
        }
    }
}
