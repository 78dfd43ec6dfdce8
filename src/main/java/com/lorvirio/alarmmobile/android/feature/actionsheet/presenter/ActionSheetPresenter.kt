package com.lorvirio.alarmmobile.android.feature.actionsheet.presenter

import android.content.Intent
import app.adapter.delegate.AdapterDelegate
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.android.presenter.AlarmClient
import com.lorvirio.alarmmobile.android.presenter.AlarmPresenter

/**
 * Supplies an action sheet's pages, adapters, starting page and footer choice to its view.
 */
interface ActionSheetPresenter<C : AlarmClient> : AlarmPresenter<BaseActionSheetView<C>, C> {
    /**
     * The accessibility pane titles: first for the bottom sheet, second for the dialog.
     */
    fun getCurrentPageFlow(): Pair<Int, Int>
    fun getActionSheetModels(): List<ActionSheetModel>
    val adapterDelegates: List<AdapterDelegate<out Any, *>>
    fun getInitialPage(): Int
    fun shouldHidePoweredByIcon(): Boolean
    /**
     * currentPage may be null. AbstractActionSheetPresenter then writes nothing to the intent.
     */
    fun prepareIntent(intent: Intent, currentPage: Int?)
}
