/*
 * View contract for an action sheet screen, typed to ActionSheetPresenter. It covers refreshing
 * pages from models, replacing buttons, showing a confirmation snackbar, dismissing at once or
 * later, and opening another fragment, and it reports the current page index and a context.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.content.Context
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.presenter.AlarmView

interface BaseActionSheetView<C : ViewCallbacks> : AlarmView<ActionSheetPresenter<C>> {
    fun refresh(actionSheetModels: List<ActionSheetModel>)
    fun displayConfirmationSnackbar(
        messageResId: Int,
        dismissedTag: String
    )
    fun updateButtons(
        buttons: List<ActionSheetButtonModel>
    )
    fun dismiss()
    fun dismissDelayed()
    fun startNewFragment(
        newFragment: AlarmFragment,
        addToBackstack: Boolean
    )
    fun getCurrentPageIndex(): Int
    /**
     * The result is nullable, so callers must cope with no context being available.
     */
    fun getViewContext(): Context?
}
