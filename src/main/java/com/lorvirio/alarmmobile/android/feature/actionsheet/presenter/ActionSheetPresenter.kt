package com.lorvirio.alarmmobile.android.feature.actionsheet.presenter

import android.content.Intent
import android.os.Bundle
import app.adapter.delegate.AdapterDelegate
import app.controller.ViewCallbacks
import app.mvp.BasePresenter
import app.ui.UiText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView

/**
 * Supplies an action sheet's pages, adapters, starting page and layout choices to its view.
 */
interface ActionSheetPresenter<C : ViewCallbacks> : BasePresenter<BaseActionSheetView<C>, C> {
    /**
     * The accessibility titles: the first for the sheet, the second for the dialog.
     */
    fun getCurrentPageFlow(): Pair<Int?, Int?>?
    fun getActionSheetModels(): List<ActionSheetModel>
    fun getDefaultItems(): List<AdapterDelegate<out Any, *>>
    fun getExtraItems(): List<AdapterDelegate<out Any, *>>
    fun getInitialPage(): Int
    fun getHeaderView(): UiText?
    fun shouldUseCompactLayout(): Boolean
    fun isSwipeDismissEnabled(): Boolean
    /**
     * Null lets the sheet simply close.
     */
    fun getDismissAction(): (() -> Unit)?
    fun onDismissed()
    /**
     * The sheet hands on the extra data it was opened with; presenters then set their pages.
     */
    fun onExtraDataReceived(extraData: Bundle?)
    /**
     * currentPage may be null. AbstractActionSheetPresenter then writes nothing to the intent.
     */
    fun putCurrentPageExtra(intent: Intent, currentPage: Int?)

    /**
     * A layout and an animation for the sheet that differ from its own; no presenter sets one.
     */
    val layoutConfig: Any?
        get() = null

    val animationConfig: Any?
        get() = null

    /**
     * Whether the sheet keeps portrait orientation; none asks for it.
     */
    val isPortraitOnly: Boolean
        get() = false
}
