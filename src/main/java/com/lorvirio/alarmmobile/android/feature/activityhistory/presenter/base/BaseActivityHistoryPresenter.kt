package com.lorvirio.alarmmobile.android.feature.activityhistory.presenter.base

import com.lorvirio.alarmmobile.android.feature.activityhistory.view.base.BaseActivityHistoryView
import app.controller.LoginCommandHandler
import app.mvp.BasePresenter

/**
 * Base presenter for Activity History screen.
 */
interface BaseActivityHistoryPresenter: BasePresenter<BaseActivityHistoryView, LoginCommandHandler>{
    /**
     * Shows the current filter summary in the view.
     */
    fun updateFilterDisplay()

    /**
     * Updates the header for the given fullscreen state.
     */
    fun updateFullscreen(isFullscreen: Boolean)

    /**
     * Clears the shown activities when [forceRefresh] is set.
     */
    fun refresh(forceRefresh: Boolean)

    /**
     * Clears cache and refreshes the event-history UI.
     */
    fun clearCacheAndRefresh(isFullscreen: Boolean)
}
