/*
 * Defines the presenter for a dialog showing a recyclable list of `WaterIssuePresentable` items,
 * whose view is typed back to this same presenter.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.feature.dashboard.presenter.BaseRecyclableItemsDialogPresenter
import com.lorvirio.alarmmobile.android.feature.dashboard.ui.view.BaseRecyclableItemsDialogView
import com.lorvirio.alarmmobile.android.feature.water.presentable.WaterIssuePresentable

interface WaterIssuesPresenter :
        BaseRecyclableItemsDialogPresenter<BaseRecyclableItemsDialogView<WaterIssuesPresenter, WaterIssuePresentable>, LoginCommandHandler> {

    /**
     * Hands the issue entries to show in the dialog's list.
     */
    fun showIssues(alarmLogItems: List<WaterIssuePresentable>)
}
