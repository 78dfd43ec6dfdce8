/*
 * Drives the canceled-alarm screen on top of AlarmPresenterImpl. It passes the application and two
 * collaborators to the base class, and each collaborator defaults to a new instance when none is
 * given. It gives the base class a fresh state object and, on a done click, asks the attached view
 * to show the canceled state.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter

import app.core2.AlarmAppContract
import canceledstate.NoonlightAlarmCanceledState
import canceledstate.NoonlightAlarmCanceledStateImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorAlarmCanceledView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.ambient.data2.SessionManager2 as DefaultRequestProcessor
import app.torvavio.RequestClient as RequestProcessor

class WelbenorAlarmCanceledPresenterImpl(
    application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = DefaultRequestProcessor()
) : AlarmPresenterImpl<WelbenorAlarmCanceledView, NoonlightAlarmCanceledState>(
    application, msaManager, requestProcessor
), WelbenorAlarmCanceledPresenter {

    override fun createPresenterState(): NoonlightAlarmCanceledState = NoonlightAlarmCanceledStateImpl()

    /**
     * With no view attached, the elvis operator returns Unit, so the click does nothing.
     */
    override fun onDoneClicked() = getView()?.showCanceledState() ?: Unit
}
