package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import com.lorvirio.alarmmobile.android.feature.activityhistory.view.ActivityHistoryMediaView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

/**
 * Presenter for the activity history media tab. The tab sends no requests, so its component does
 * nothing; the constructor defaults let callers pass only the application.
 */
class ActivityHistoryMediaPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
) : AlarmPresenterImpl<ActivityHistoryMediaView, LoginCommandHandler>(application, msaManager, requestProcessor),
    ActivityHistoryMediaPresenter {

    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()
}
