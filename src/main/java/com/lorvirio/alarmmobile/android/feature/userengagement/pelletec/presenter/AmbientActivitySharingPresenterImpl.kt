/*
 * Drives the activity sharing screen: each user action checks through AmbientUtils whether
 * location is enabled, then either asks the view to request the activity recognition permission or
 * moves the view on to the sharing setup. The presenter keeps no state of its own. Each view call
 * is skipped when no view is attached. The component is a NoOpCommandHandler.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.ambient2.ActivityRecognitionPermission
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import ambient.support.AmbientUtils
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientActivitySharingView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

class AmbientActivitySharingPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val utils: AmbientUtils = AmbientUtils()
) : AlarmPresenterImpl<AmbientActivitySharingView, LoginCommandHandler>(application, msaManager, requestProcessor),
    AmbientActivitySharingPresenter {

    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onStepsAccepted(stepsAccept: Boolean) {
        // Both conditions must hold, so turning the toggle off or having location disabled leaves
        // the screen unchanged.
        if (utils.isLocationEnabled(mAlarmApplication.context) && stepsAccept) {
            view?.showSharingSetup()
        }
    }

    override fun onContinue() {
        // With location disabled the view requests the activity recognition permission instead of
        // advancing; only the enabled case reaches the setup.
        if (!utils.isLocationEnabled(mAlarmApplication.context)) {
            view?.requestPermission(
                ActivityRecognitionPermission.permissionKey,
                ActivityRecognitionPermission.permissionName
            )
        } else {
            view?.showSharingSetup()
        }
    }

    override fun onAdvance() {
        view?.showSharingSetup()
    }
}
