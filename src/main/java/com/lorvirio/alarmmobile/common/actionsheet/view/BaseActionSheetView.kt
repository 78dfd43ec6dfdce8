package com.lorvirio.alarmmobile.common.actionsheet.view

import app.capability.MvpView
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew

/**
 * Common interface implemented by action sheet views.
 */
interface BaseActionSheetView<C : ViewCallbacks> : MvpView<ActionSheetPresenter<C>> {

  /**
   * Zero-based page index; the sheet reports 0 when no view exists.
   */
  val currentPage: Int

  fun refreshView()

  fun dismiss()

  /**
   * Hides or shows the sheet again without dismissing it.
   */
  fun setVisible(visible: Boolean)

  fun setModels(actionSheetModels: List<ActionSheetModel>)

  fun setButtons(actionSheetButtons: List<ActionSheetButton>)

  fun showDialog(dialogFragment: AlarmDialogFragmentNew)

  fun showToast(commandConfirmationResource: Int, deviceName: String)

  fun showFragment(fragment: AlarmFragment, addToBackStack: Boolean)

  /**
   * With isDelayed the sheet closes after a short pause instead of at once; the result code goes
   * to the caller.
   */
  fun finishWithResult(resultCode: Int, isDelayed: Boolean)

  /**
   * Same as finishWithResult with the OK result code.
   */
  fun confirm(isDelayed: Boolean)

  fun cancel(isDelayed: Boolean)

  /**
   * finishWithResult under the name that older presenters call.
   */
  fun dismissWithResult(resultCode: Int, isDelayed: Boolean) = finishWithResult(resultCode, isDelayed)

  /**
   * confirm under the name that older presenters call: the sheet closes with the OK result.
   */
  fun closeActionSheet(isDelayed: Boolean) = confirm(isDelayed)
}
