/*
 * Lists the calls a daily summary presenter makes on its card, on top of MvpView and
 * DashboardHostListener. They cover visibility and clickable switches, loading and error states,
 * permission requests, sharing and player setup. In CardDailySummaryLayout most methods that use
 * the content binding do nothing before the content is inflated.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.dailysummary.presenter.CardDailySummaryPresenter
import com.lorvirio.alarmmobile.dailysummary.DSManager
import app.dashboard.card.DashboardHostListener
import app.capability.MvpView

interface CardDailySummaryView : MvpView<CardDailySummaryPresenter> , DashboardHostListener {
    fun hideProgress()
    fun setPlayerOverlayVisibility(visibility: Int)
    fun setDownloadShareVisible(isVisible: Boolean)
    fun showBetterDialog(message: String)
    fun setPlayerVisibility(visibility: Int)
    fun hideActivityIcon()
    fun hideDsDetails()
    fun showDsDetails()
    fun requestDownloadPermission()
    fun setSkipVisible(isVisible: Boolean)
    fun showDsRetry()
    fun disableDsControls()
    fun shareHighlights(accessUrl: String, header: String)
    fun adjustDsLayoutForOrientation()
    fun showLoader()
    fun showActivityIcon(resId: Int)
    fun showCardContainer()
    fun hideLoader()
    fun refresh()
    fun handleExtraData(extraData: Bundle)
    fun updateKeepScreenOn(keepScreenOn: Boolean)

    fun setDSButtonsClickable(clickable: Boolean)
    fun setDSPlayerClickable(clickable: Boolean)
    fun setMainHeaderClickable(clickable: Boolean)
    fun setPreviousDayClickable(clickable: Boolean)


    fun setupErrorViewState()
    fun requestSharePermission()
    fun showDsContent()
    fun enableDsControls()

    /**
     * The layout hands json and its player and scrubber views to the manager, then calls
     * initListener. The listener is called only when content exists.
     */
    fun initDsPlayer(
        dsManager: DSManager,
        json: String?,
        initListener: () -> Unit
    )


    fun setCardVisible2(show: Boolean)

    fun setHeaderVisibility(visibility: Int)
    fun showErrorPlaceholder()
}
