/*
 * Presenter for the how-to-use screen with no command logic: its component is a
 * NoOpCommandHandler, and a continue click just asks the view to show the how-to-use content. The
 * store and request client default to new instances, so callers usually pass only the application.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.welbenor.velsavik.ui.view.HowToUseView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2

@StabilityInferred(parameters = 0)
class HowToUsePresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AlarmPresenterImpl<HowToUseView, LoginCommandHandler>(application, msaManager, requestProcessor), HowToUsePresenter {
    override fun createComponent(): LoginCommandHandler {
        return NoOpCommandHandler()
    }

    override fun onContinueClicked() {
        // view is null when no view is attached, so a click then does nothing.
        view?.showHowToUse()
    }
}
