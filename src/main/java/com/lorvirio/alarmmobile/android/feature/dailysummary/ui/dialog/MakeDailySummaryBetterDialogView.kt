/*
 * Declares the single action the daily summary dialog's presenter can ask of its view: opening the
 * video recording rules.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.dialog

import app.capability.MvpView
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.MakeDailySummaryBetterPresenter

interface MakeDailySummaryBetterDialogView : MvpView<MakeDailySummaryBetterPresenter> {
    fun showVideoRules()
}
