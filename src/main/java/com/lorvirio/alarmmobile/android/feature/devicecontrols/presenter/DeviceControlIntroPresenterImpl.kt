/*
 * Presenter for the device controls intro screen that needs no command handling and only pushes
 * system information to its view. It reads the system list through the inherited validator and
 * reports whether exactly one system exists, plus the pair's second value.
 */
package com.lorvirio.alarmmobile.android.feature.devicecontrols.presenter

import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.devicecontrols.ui.view.DeviceControlIntroView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

@StabilityInferred(parameters = 0)
class DeviceControlIntroPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<DeviceControlIntroView, LoginCommandHandler>(application, msaManager, requestProcessor), DeviceControlIntroPresenter {

    override fun createComponent(): LoginCommandHandler {
        // No commands are issued from this screen, so a do-nothing handler fills the required
        // component slot.
        return NoOpCommandHandler()
    }

    override fun updateViewState() {
        // With a single system the first argument is true; with two or more, or none, it is false.
        // Nothing happens while no view is attached.
        view?.showSystemInfo(validator.getSystemInfoPair().first.size == 1, validator.getSystemInfoPair().second)
    }
}
