/*
 * Presenter contract that links the cancel-command view and model, where cancelCommand targets one
 * command of one customer.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.presenter

import cancelcommand.CancelCommandModel
import com.lorvirio.alarmmobile.android.feature.commandtimeout.ui.CancelCommandView
import app.mvp.BasePresenter

internal interface CancelCommandPresenter : BasePresenter<CancelCommandView, CancelCommandModel> {
    fun cancelCommand(customerId: Int, commandId: Long)
}
