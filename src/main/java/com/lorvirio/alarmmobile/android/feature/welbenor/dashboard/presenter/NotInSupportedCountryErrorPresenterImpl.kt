/*
 * Presents an error screen from two environment checks. On start, the error content is shown when
 * the security capability or location enabling is missing, and hidden otherwise. checkGpsEnabled
 * attaches the alarm context when the capability exists and starts the location monitor otherwise.
 * showErrorDetails passes on to the view's how-to handler, and the component is a
 * NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.presenter

import com.lorvirio.alarmmobile.android.feature.welbenor.dashboard.ui.view.NotInSupportedCountryErrorView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import welbenor.WelbenorEnvironment
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

class NotInSupportedCountryErrorPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val appCheckerUtil: WelbenorEnvironment = WelbenorEnvironment()
) : AlarmPresenterImpl<NotInSupportedCountryErrorView, LoginCommandHandler>(application, msaManager, requestProcessor), NotInSupportedCountryErrorPresenter {

    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Either failing check shows the error content; both must pass to hide it. Without a view
     * nothing happens.
     */
    override fun checkLocationPermission() {
        if (!appCheckerUtil.hasSecurityCapability(mAlarmApplication.context) ||
                !appCheckerUtil.isLocationEnabled(mAlarmApplication.context)) {
            view?.showErrorContent()
        } else {
            view?.hideContent()
        }
    }

    /**
     * Only the capability check is used here; location enabling is not checked.
     */
    override fun checkGpsEnabled() {
        view?.let {
            if (appCheckerUtil.hasSecurityCapability(mAlarmApplication.context)) {
                it.attachAlarmContext()
            } else {
                it.startLocationMonitor()
            }
        }
    }

    override fun onStart() {
        checkLocationPermission()
    }

    override fun showErrorDetails() {
        view?.onHowToUseClicked()
    }
}
