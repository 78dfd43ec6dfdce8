/*
 * Presenter for the first ambient welcome screen, backed by an OnboardingAndGeoClientImpl model.
 * Continue runs registration in presenterScope behind a loading indicator, then shows the welcome
 * step; closeView moves straight to the next step.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.controller.ViewCallbacks

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.onboarding.requests.GeoDeviceClient
import app.onboarding.requests.OnboardingAndGeoClientImpl
import app.torvavio.RequestClient
import ambient2.AlarmObjectFactory
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class AmbientWelcomePresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val useCaseInjectorUtils: AlarmObjectFactory = AlarmObjectFactory()
) : AlarmPresenterImpl<AmbientWelcomeView, ViewCallbacks>(application, msaManager, requestProcessor), AmbientWelcomePresenter {

    /**
     * Casts model to GeoDeviceClient? on first access: null passes through, but a model of another
     * type throws ClassCastException.
     */
    private val talsaRenUseCase by lazy {
        useCaseInjectorUtils.createAmbientSessionManager(mAlarmApplication, model as GeoDeviceClient?)
    }

    override fun createComponent(): ViewCallbacks =
        OnboardingAndGeoClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun continueButtonClicked() {
        presenterScope.launch {
            view?.showLoading(true)
            talsaRenUseCase.registerIfNeeded()
            view?.showWelcome()
        }.invokeOnCompletion {
            onContinueFinished(it)
        }
    }

    override fun closeView() {
        view?.showNextStep()
    }

    private fun onContinueFinished(e: Throwable?) {
        if (e != null) {
            view?.showLoading(false)
        }
    }
}
