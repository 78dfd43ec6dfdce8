/*
 * Implements the make-daily-summary-better presenter, whose own behaviour is forwarding the cancel
 * click to the view's showVideoRules. The component is a NoOpCommandHandler. The constructor
 * defaults supply a SystemGroupStoreDelegate and a SessionManager when callers pass only the
 * application.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.presenter

import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.MakeDailySummaryBetterDialogView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2 as SessionManager
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

@StabilityInferred(parameters = 0)
class MakeDailySummaryBetterPresenterImpl(
    application: AlarmAppContract,
    multiSystemAccessManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager(),
) : AlarmPresenterImpl<MakeDailySummaryBetterDialogView, LoginCommandHandler>(
    application,
    multiSystemAccessManager,
    requestProcessor
), MakeDailySummaryBetterPresenter {
    override fun createComponent(): NoOpCommandHandler {
        return NoOpCommandHandler()
    }

    /**
     * Cancel leads to the video rules screen instead of closing anything here; with no attached
     * view nothing happens.
     */
    override fun onCancelClicked() {
        getView()?.showVideoRules()
    }
}
