/*
 * Presenter for the canceled-alarm view. Construction passes the application, the system group
 * store and the request client to the shared base presenter; both of the last two have defaults. A
 * dismissal only forwards to the view.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.presenter

import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.view.PelreRelAlarmCanceledView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.controller.LoginCommandHandler
import app.controller.NoOpCommandHandler
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.ambient.data2.SessionManager2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate

class PelreRelAlarmCanceledPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<PelreRelAlarmCanceledView, LoginCommandHandler>(
    application, msaManager, requestProcessor
), PelreRelAlarmCanceledPresenter {

    /**
     * The base class requires a component; a NoOpCommandHandler fills that slot.
     */
    override fun createComponent(): LoginCommandHandler = NoOpCommandHandler()

    override fun onAlarmDismissed() {
        // If no view is attached, getView() returns null and the dismissal is dropped.
        getView()?.onAlarmCanceled()
    }
}
