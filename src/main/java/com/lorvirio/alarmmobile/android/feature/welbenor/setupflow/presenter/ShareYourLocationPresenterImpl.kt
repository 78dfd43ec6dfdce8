/*
 * Walks the share-location setup through a step counter, setupStep, which starts at 1 and moves to
 * 2, 3 or 4 as location checks fail or succeed. onActionClicked and onPermissionDenied choose
 * their view call by the current step, and onStart redraws the view for it. onLocationChanged
 * submits the profile through the WelbenorClient. A PelreRelResponse clears the spinner and runs
 * checkLocationEnabled, which sets step 2 when location is off; when location is on,
 * updateLocationStep sets 3 on tablets and 4 otherwise. onReady2 advances the step the same way
 * when both environment checks pass.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import location.LocationHelper
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.welbenor.requests.UpdateWelbenorProfileRequest
import app.torvavio.RequestClient
import app.mivetix.AlarmRepository
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.model.WelbenorProfileModel
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.ShareYourLocationView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import welbenor.WelbenorEnvironment
import welbenor.WelbenorModule

/**
 * welbenorProfileModel is held for the presenter's lifetime, and each onLocationChanged overwrites
 * its coordinates before submitting that same object. The three helpers are taken from
 * injectorUtils once, at construction.
 */
class ShareYourLocationPresenterImpl constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    injectorUtils: WelbenorModule = WelbenorModule(),
    private val welbenorProfileModel: WelbenorProfileModel = WelbenorProfileModel()
) : AlarmPresenterImpl<ShareYourLocationView, WelbenorClient>(application, msaManager, requestProcessor), ShareYourLocationPresenter {

    private val appCheckerUtil: WelbenorEnvironment =
        injectorUtils.provideEnvironment()
    private val locationHelper: LocationHelper =
        injectorUtils.provideRequestHelper()
    private val permissionChecker: AlarmRepository = injectorUtils
        .provideLocationRepository(application)

    // Current step of the setup; onStart restores the view from it
    private var setupStep:Int = 1

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        // Only LOCATION_REQUEST_CODE with resultCode 1 shows the shared screen. Any other code or
        // result is ignored.
        when (requestCode) {
            LOCATION_REQUEST_CODE -> {
                if (resultCode == 1) {
                    getView()?.showLocationShared()
                }
            }
        }
    }

    override fun onLocationPermissionResult(hasFineLocationPermission: Boolean) {
        if (hasFineLocationPermission) {
            // With permission granted, the location services check chooses between retry and the
            // prompt. The spinner shown with the prompt is cleared by a PelreRelResponse or by a
            // failed UpdateWelbenorProfileRequest.
            if (!permissionChecker.isLocationServicesRequired()) {
                getView()?.showRetry()
            } else {
                getView()?.setLoading(true)
                getView()?.showLocationPrompt()
            }
        } else {
            // Passes the same LOCATION_REQUEST_CODE that onActivityResult checks, together with
            // the permissions that locationHelper lists.
            getView()?.showLocationError(
                LOCATION_REQUEST_CODE,
                locationHelper.requiredPermissions()
            )
        }
    }

    override fun onLocationToggled(enabled: Boolean) {
        if (enabled) {
            getView()?.showLocationDenied()
        }
    }

    /**
     * Other failed requests leave the spinner as it is.
     */
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2?) {
        when (request) {
            is UpdateWelbenorProfileRequest -> getView()?.setLoading(false)
        }
    }


    /**
     * Stores the new coordinates in the profile and submits it.
     */
    override fun onLocationChanged(latitude: Double, longitude: Double) {
        welbenorProfileModel.latitude = latitude
        welbenorProfileModel.longitude = longitude
        model?.submitProfile(welbenorProfileModel)
    }

    override fun onPermissionDenied() {
        // Step 1 shows loading and steps 2 to 4 show retry. Any other value shows nothing.
        when(setupStep){
            1 -> getView()?.showLocationLoading()
            in 2..4 -> getView()?.showRetry()
        }
    }

    /**
     * Both checks must pass. If either fails, the step and the view stay as they were.
     */
    override fun onReady2() {
        val allowLocation =
            appCheckerUtil.hasSecurityCapability(mAlarmApplication.context) && appCheckerUtil.isLocationEnabled(
                mAlarmApplication.context
            )
        if (allowLocation) {
            getView()?.showLocationDone()
            updateLocationStep()
        }
    }

    override fun onStart() {
        // Example: after a PelreRelResponse on a phone with location on, setupStep is 4, so a
        // restart hides the back button and shows the done state again.
        when(setupStep){
            1 -> getView()?.setBackButtonVisible(true)
            2 -> {
                getView()?.showLocationTimeout()
                getView()?.showLocationOff()
            }
            3 -> {
                getView()?.showLocationTimeout()
                getView()?.showLocationDone()
            }
            4 -> {
                getView()?.setBackButtonVisible(false)
                getView()?.showLocationDone()
            }
        }
    }

    override fun onActionClicked() {
        // Step 1 starts the permission check, step 2 shows the shared screen, and steps 3 and 4
        // show the name-saved screen.
        when(setupStep){
            1 -> checkLocationPermission()
            2 -> getView()?.showLocationShared()
            3,4 -> getView()?.showNameSaved()
        }
    }


    private fun checkLocationPermission() {
        // Branches only on hasSecurityCapability and leaves setupStep unchanged.
        if (appCheckerUtil.hasSecurityCapability(mAlarmApplication.context)) {
            getView()?.showLocationDenied()
        } else {
            getView()?.showLocationSkipped()
        }
    }

    /**
     * Runs after a PelreRelResponse. With location services off, setupStep stays at 2 until
     * onReady2 or a later response finds them on.
     */
    private fun checkLocationEnabled() {
        if (appCheckerUtil.isLocationEnabled(mAlarmApplication.context)) {
            getView()?.showLocationDone()
            updateLocationStep()
        } else {
            getView()?.showLocationTimeout()
            getView()?.showLocationOff()
            setupStep = 2
        }
    }

    private fun updateLocationStep() {
        // Example: a tablet with location on goes from step 1 to 3 and leaves the back button as
        // it was. A phone goes to 4 and hides the back button.
        if (appCheckerUtil.isTabletDevice()){
            getView()?.showLocationTimeout()
            setupStep = 3
        } else {
            getView()?.setBackButtonVisible(false)
            setupStep = 4
        }
    }


    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle?) {
        // Only a PelreRelResponse clears the spinner and checks location. Other responses are
        // ignored.
        when (response) {
            is PelreRelResponse -> {
                getView()?.setLoading(false)
                checkLocationEnabled()
            }
        }
    }

    override fun createComponent(): WelbenorClient = WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)


    companion object {
        // Shared by onLocationPermissionResult and onActivityResult, so the code sent with the
        // request matches the code that is checked.
        private const val LOCATION_REQUEST_CODE = 1001
    }

}
