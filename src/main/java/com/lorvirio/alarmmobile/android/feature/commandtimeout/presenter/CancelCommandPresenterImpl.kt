/*
 * Presenter that builds its model from the host and the request processor. On cancelCommand it
 * hands the ids to that model and then asks the view to finish.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.presenter

import cancelcommand.CancelCommandModel
import cancelcommand.CancelCommandModelImpl
import com.lorvirio.alarmmobile.android.feature.commandtimeout.ui.CancelCommandView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.ambient.data.SystemGroupStore
import app.torvavio.RequestClient

internal class CancelCommandPresenterImpl(
    application: AlarmAppContract?,
    msaManager: SystemGroupStore,
    requestProcessor: RequestClient,
) : AlarmPresenterImpl<CancelCommandView, CancelCommandModel>(
    application,
    msaManager,
    requestProcessor
), CancelCommandPresenter {

    override fun createComponent(): CancelCommandModel {
        // The presenter passes itself as the third argument, so the model can report back to it.
        return CancelCommandModelImpl(
            host,
            mRequestProcessor,
            this,
        )
    }

    override fun cancelCommand(customerId: Int, commandId: Long) {
        // The command id travels to the model as eventId, and the call is skipped when no model is
        // attached.
        model?.cancelCommand(
            customerId = customerId,
            eventId = commandId
        )
        // The view is finished right after the model call returns, and it is finished even when
        // the model is null.
        view?.finishWithResult()
    }
}
