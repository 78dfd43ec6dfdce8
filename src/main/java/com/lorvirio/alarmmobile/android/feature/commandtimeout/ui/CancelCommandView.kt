/*
 * View contract for the cancel-command screen, which is told to finish after a cancel is sent.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.ui

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.commandtimeout.presenter.CancelCommandPresenter

internal interface CancelCommandView : MvpView<CancelCommandPresenter> {
    fun finishWithResult()
}
