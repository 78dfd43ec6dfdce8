package com.lorvirio.alarmmobile.android.feature.cyvolin.view

import app.capability.MvpView
import arming.ui.ArmingMode
import com.lorvirio.alarmmobile.android.feature.cyvolin.presenter.CardCyvoLinPresenter

/**
 * Card variant of the arming screen. Its action sheet takes no request code, unlike
 * CyvoLinView.
 */
interface CardCyvoLinView : MvpView<CardCyvoLinPresenter> {

    fun showPolling(state: ArmingViewState.Polling)

    fun showActionSheet(actionSheetState: ArmingMode)

    fun showNoData()

    fun showLoading()

    fun showContent(state: ArmingViewState.Content)
}
