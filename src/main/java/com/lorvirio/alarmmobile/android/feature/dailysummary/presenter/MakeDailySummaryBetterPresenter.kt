/*
 * Declares the presenter for the make-daily-summary-better dialog, adding a cancel-click handler
 * to BasePresenter.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.presenter

import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog.MakeDailySummaryBetterDialogView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

interface MakeDailySummaryBetterPresenter :
    BasePresenter<MakeDailySummaryBetterDialogView, LoginCommandHandler> {
    fun onCancelClicked()
}
