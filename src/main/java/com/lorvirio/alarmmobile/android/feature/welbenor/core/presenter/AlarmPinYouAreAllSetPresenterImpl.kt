/*
 * Drives the screen shown after the alarm PIN step, using the isSetup flag passed at construction
 * to choose both the content and the next screen. On start and on continue, the flag picks between
 * two view calls, while close and later each always map to a single view call. The client
 * component is built from the application and request client handed to the base presenter.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.core.presenter

import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.AlarmPinYouAreAllSetView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

/**
 * Presenter for the screen shown once the alarm PIN
 * has been set up.
 */
class AlarmPinYouAreAllSetPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val isSetup: Boolean = true
) : AlarmPresenterImpl<AlarmPinYouAreAllSetView, WelbenorClient>(application, msaManager, requestProcessor),
    AlarmPinYouAreAllSetPresenter {

    override fun onStart() {
        val view = view ?: return

        // isSetup defaults to true, so a caller that omits it gets the setup-complete content and,
        // on continue, the continue screen.
        when (isSetup) {
            true -> view.showSetupComplete()
            else -> view.showAllSet()
        }
    }

    override fun createComponent(): WelbenorClient =
        WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)

    override fun onCloseClicked() {
        view?.showCloseScreen()
    }

    override fun onContinueClicked() {
        val view = view ?: return

        when (isSetup) {
            true -> view.showContinueScreen()
            else -> view.showHomeScreen()
        }
    }

    override fun onLaterClicked() {
        view?.showLaterScreen()
    }
}
