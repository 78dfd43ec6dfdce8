/*
 * Presenter for the welcome-to-circle screen that decides what happens when the user continues. It
 * reads a cached AmbientGartaNiaDataResponse from the application and branches on the device
 * registration status it holds. For any status other than 4, it shows loading, runs the
 * registration use case in presenterScope and then shows the welcome screen. The use case comes
 * from the injected factory and is built from the presenter's model, which is cast to
 * GeoDeviceClient.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.controller.ViewCallbacks

import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.ambient.gartania.webservices.response.AmbientGartaNiaDataResponse
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.WelcomeToMyCircleView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.onboarding.requests.GeoDeviceClient
import app.onboarding.requests.RegisterGeoDeviceOnlyClientImpl
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import ambient2.AlarmObjectFactory

class WelcomeToMyCirclePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    useCaseInjectorUtils: AlarmObjectFactory = AlarmObjectFactory()
) : AlarmPresenterImpl<WelcomeToMyCircleView, ViewCallbacks>(
    application,
    msaManager,
    requestProcessor
), WelcomeToMyCirclePresenter {

    private val useCaseInjector = useCaseInjectorUtils
    /**
     * Lazy, so the factory call and the cast of model to GeoDeviceClient happen on first use in
     * onContinueClicked; a model of another type throws ClassCastException there.
     */
    private val useCase by lazy {
        useCaseInjector.createAmbientSessionManager(mAlarmApplication, model as GeoDeviceClient)
    }

    override fun createComponent(): RegisterGeoDeviceOnlyClientImpl =
        RegisterGeoDeviceOnlyClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onContinueClicked() {
        val responseWrapper = mAlarmApplication.getResponse(AmbientGartaNiaDataResponse::class.java)
        val deviceRegistrationStatusCode =
            responseWrapper?.ambientGartaNiaData?.deviceRegistrationStatus

        // A missing response or a null status is not equal to 4, so it takes the registration
        // branch.
        if (deviceRegistrationStatusCode == 4) {
            // Already registered: go straight to the circle details
            view?.showCircleDetails()
        } else {
            presenterScope.launch {
                view?.showLoading(true)
                useCase.registerIfNeeded()
                // Runs only after registerIfNeeded returns; if that call throws, the welcome
                // screen is not shown.
                view?.showWelcomeToCircle()
            }
        }
    }

}
