/*
 * Declares the presenter contract for the daily summary card, tying CardDailySummaryView to
 * DailySummaryRequestApi through BasePresenter and also receiving playlist and error callbacks
 * through DSPlayListListener and DSErrorListener. Implementations supply loading, retry, dialog,
 * idle-state and server-error handling. onViewPaused, onViewStopped, onViewDestroyed and
 * reloadSummary have empty default bodies.
 */
package com.lorvirio.alarmmobile.android.feature.dailysummary.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.CardDailySummaryView
import com.lorvirio.alarmmobile.android.feature.dailysummary.ui.fragment.DaySelectionListener
import com.lorvirio.alarmmobile.dailysummary.listeners.DSErrorListener
import com.lorvirio.alarmmobile.dailysummary.listeners.DSPlayListListener
import app.dailysummary3.DailySummaryRequestApi
import app.mvp.BasePresenter

interface CardDailySummaryPresenter : BasePresenter<CardDailySummaryView, DailySummaryRequestApi>,
    DSPlayListListener,
    DSErrorListener {

    fun loadSummary(forceServerError: Boolean, incrementalBundleTag: Bundle?)
    fun onSummaryReady()
    fun showLoading()
    fun hideLoading()
    fun onRetry()
    fun onSummaryDisplayed()
    fun showSummaryDialog(dailySummaryDialogShower: DaySelectionListener)
    fun updateIdleState(isIDLEnabled: Boolean, forceServerError: Boolean)
    fun setDialogShower(dailySummaryDialogShower: DaySelectionListener)
    fun refreshSummary()
    fun onDialogDismissed()
    fun onViewResumed()
    /**
     * The empty default body means implementations need not override this hook; the same holds for
     * the next two hooks and for reloadSummary.
     */
    fun onViewPaused() {}
    fun onViewStopped() {}
    fun onViewDestroyed() {}
    fun loadWithOptions(suppressServerErrorMessage: Boolean, forceServerError: Boolean)
    fun reloadSummary(forceServerError: Boolean) {}
    fun showServerError(forceServerError: Boolean)
    fun onPlayListEmpty()
    fun onNoData()
    fun onServerError()
    fun onLoadCancelled()
}
