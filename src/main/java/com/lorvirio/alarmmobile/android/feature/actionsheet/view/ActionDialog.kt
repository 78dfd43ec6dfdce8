/*
 * Shows the action sheet pages in a centered dialog and sends the user's outcome back as a result
 * intent. The presenter is either passed in and stored in the shared PresenterCache, or, when the
 * fragment is rebuilt without one, looked up there under a key fixed for the class. setupDialog
 * attaches this view to the presenter and renders the first model, and the presenter later pushes
 * new models and buttons through setModels and setButtons. Each onDismiss calls sendResult with
 * the code left by finishWithResult. The presenter is destroyed and evicted from the cache only
 * when no state save came before onDestroy.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.controller.ViewCallbacks
import app.dialog.ResultSender
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetViewModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.common.actionsheet.view.BaseActionSheetView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import java.util.Locale
import presenter.cache.PresenterCache

/**
 * Action sheet dialog — renders action sheet content inside an [AppCompatDialogFragment].
 *
 * [C] is the client type used by the underlying [ActionSheetPresenter]. Must implement [ViewCallbacks].
 */
class ActionDialog<C : ViewCallbacks>(
    actionSheetPresenter: ActionSheetPresenter<C>? = null
) : AppCompatDialogFragment(), BaseActionSheetView<C> {

    private var actionSheetView: ActionSheetView? = null
    /**
     * True from onSaveInstanceState until the next onResume. onDestroy reads it to tell a system
     * recreation, where the cached presenter must outlive this instance, from a real close.
     */
    private var isDestroyedBySystem: Boolean = false
    /**
     * Written only by finishWithResult and read in onDismiss, so it must be set before dismiss
     * runs.
     */
    private var finishResultCode: Int? = null
    private val presenterCache = PresenterCache
    private val actionSheetPresenter: ActionSheetPresenter<C>?

    init {
        // A presenter passed in is cached under the class-wide key so that an instance rebuilt
        // through the no-argument default constructor can pick it up again in the else branch.
        if (actionSheetPresenter != null) {
            this.actionSheetPresenter = actionSheetPresenter
            presenterCache.putPresenter(getPresenterKey(), actionSheetPresenter)
        } else {
            @Suppress("UNCHECKED_CAST")
            this.actionSheetPresenter =
                presenterCache.getPresenter<ActionSheetPresenter<C>>(getPresenterKey())
        }
    }

    override fun onStart() {
        super.onStart()
        // With no presenter there is nothing to render, for example after onDestroy has already
        // evicted the cache entry, so the dialog closes at once.
        if (actionSheetPresenter == null) {
            dismiss()
        } else {
            // The haptic pulse is posted to the view's queue so that it runs once the content view
            // is attached, not during onStart itself.
            actionSheetView?.post {
                actionSheetView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The view is attached before the presenter is asked for titles and models.
        actionSheetPresenter?.attachView(this, null)
        val ctx = requireContext()
        val view = ActionSheetView(ctx).also { this.actionSheetView = it }
        actionSheetPresenter?.let { presenter ->
            val titleRes = presenter.getCurrentPageFlow()?.second ?: 0
            view.render(
                ActionSheetViewModel(
                    titleRes,
                    presenter.getActionSheetModels(),
                    presenter.getDefaultItems() + presenter.getExtraItems(),
                    presenter.getInitialPage(),
                    false,
                    true
                )
            )
        }
        actionSheetView?.let { dialog.setContentView(it) }
    }

    override fun getViewContext(): Context? = context
    override fun getViewLocale(): Locale = Locale.getDefault()
    override fun getViewMetricLocation(): String? = null
    override fun <T : WebRequest<*>> onEvent(request: T) {}

    override fun onResume() {
        super.onResume()
        // The size is applied in onResume, when the dialog window exists. Width is capped by the
        // action_dialog_max_width dimension and height follows the content.
        dialog?.window?.apply {
            attributes = attributes.apply {
                width = resources.getDimensionPixelSize(R.dimen.action_dialog_max_width)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            setBackgroundDrawable(
                ColorDrawable(resources.getColor(R.color.background_surface, null))
            )
        }
        isDestroyedBySystem = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isDestroyedBySystem = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is told the bind is complete each time the view goes away, and the view
        // reference is dropped so later calls such as setModels do nothing.
        actionSheetPresenter?.onBindComplete()
        actionSheetView = null
    }

    /**
     * Builds the result intent: it copies the nested "extra_args" bundle from the arguments and
     * lets the presenter add data for the current page. The fallback to RESULT_FIRST_USER applies
     * only when there are no arguments; if arguments exist but lack REQUEST_CODE, getInt yields 0.
     */
    private fun sendResult(resultCode: Int) {
        val intent = Intent().apply {
            putExtra("extra_args", arguments?.getBundle("extra_args"))
        }
        // The page index is null when the view has already been released.
        actionSheetPresenter?.putCurrentPageExtra(intent, actionSheetView?.currentPageIndex)
        val requestCode = arguments?.getInt("REQUEST_CODE") ?: Activity.RESULT_FIRST_USER
        val targetFragment = arguments?.getString("TARGET_FRAGMENT")
        ResultSender(
            this,
            requestCode,
            targetFragment
        ).send(intent, resultCode)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // A dismissal that no finishWithResult asked for reports RESULT_CANCELED.
        sendResult(finishResultCode ?: Activity.RESULT_CANCELED)
    }

    override fun onDestroy() {
        super.onDestroy()
        // After a state save the fragment is being recreated, so the presenter and its cache entry
        // are kept for the new instance.
        if (!isDestroyedBySystem) {
            actionSheetPresenter?.onDestroy()
            presenterCache.removePresenter(getPresenterKey())
        }
    }

    override fun showFragment(fragment: AlarmFragment, addToBackstack: Boolean) {
        // Only a fragment that is still added and hosted by a BaseAlarmFragmentActivity can attach
        // the new fragment.
        if (isAdded && activity is BaseAlarmFragmentActivity) {
            (activity as BaseAlarmFragmentActivity).attachFragment(fragment, addToBackstack, true)
        }
    }

    /**
     * Closes the dialog after a short pause (or at once with accessibility on); dismissing reports
     * the result.
     */
    fun dismissDelayed() {
        // With no context the fragment is detached and nothing is dismissed.
        val ctx = context ?: return
        val sv = actionSheetView

        if (sv != null) {
            val accessibilityManager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager
            // With accessibility services enabled the dialog closes right away instead of on a
            // timer.
            if (accessibilityManager.isEnabled) {
                dismiss()
                return
            }

            val handler = Handler(ctx.mainLooper)
            // The view is checked again when the timer fires, so a sheet hidden through
            // setVisible(false) is not dismissed.
            val dismissRunnable = Runnable { if (sv.isShown) dismiss() }
            // A sheet with 3 pages waits 3000 ms; a single page waits 1000 ms.
            val delay = if (sv.pageCount > 1) 3000L else 1000L
            handler.postDelayed(dismissRunnable, delay)
            sv.setOnInterceptTouchEventListener {
                // A touch on the sheet cancels the pending auto-dismiss
                handler.removeCallbacks(dismissRunnable)
            }
        } else {
            dismiss()
        }
    }

    override fun setModels(actionSheetModels: List<ActionSheetModel>) {
        actionSheetView?.refresh(actionSheetModels)
    }

    override fun setButtons(actionSheetButtons: List<ActionSheetButton>) {
        actionSheetView?.updateButtons(actionSheetButtons)
    }

    /**
     * The dialog draws its pages once, in setupDialog; later models arrive through setModels.
     */
    override fun refreshView() {
        // Pulls the current models from the presenter and redraws them without a new render.
        actionSheetPresenter?.let { actionSheetView?.refresh(it.getActionSheetModels()) }
    }

    override fun setVisible(visible: Boolean) {
        // hide keeps the dialog and fragment alive, so show can bring the same sheet back.
        if (visible) dialog?.show() else dialog?.hide()
    }

    override fun showDialog(dialogFragment: AlarmDialogFragmentNew) {
        (activity as? BaseAlarmFragmentActivity)?.showFragmentDialog(dialogFragment)
    }

    /**
     * The result code is sent when the dialog is dismissed (see onDismiss).
     */
    override fun finishWithResult(resultCode: Int, isDelayed: Boolean) {
        // Stored first because dismiss leads to onDismiss, which reads this code.
        finishResultCode = resultCode
        if (isDelayed) dismissDelayed() else dismiss()
    }

    override fun confirm(isDelayed: Boolean) {
        finishWithResult(Activity.RESULT_OK, isDelayed)
    }

    override fun cancel(isDelayed: Boolean) {
        finishWithResult(Activity.RESULT_CANCELED, isDelayed)
    }

    /**
     * The key is the class's simple name, so every ActionDialog instance uses the same cache slot.
     */
    fun getPresenterKey(): String = ActionDialog::class.java.simpleName

    override fun getPresenter(): ActionSheetPresenter<C>? = actionSheetPresenter

    /**
     * Falls back to page 0 while no view exists.
     */
    override val currentPage: Int
        get() = actionSheetView?.currentPageIndex ?: 0

    override fun showToast(commandConfirmationResource: Int, deviceName: String) {
        val alarmActivity = activity as? BaseAlarmFragmentActivity ?: return
        val am = alarmActivity.getSystemService(Context.ACCESSIBILITY_SERVICE)
                as AccessibilityManager
        // The confirmation snackbar appears only when accessibility services are enabled.
        if (am.isEnabled) {
            alarmActivity.showAlarmSnackbar(
                alarmActivity.getString(commandConfirmationResource, deviceName)
            )
        }
    }

    companion object {
        /**
         * The star-projected presenter is cast to a ViewCallbacks client to satisfy the
         * constructor, and the arguments are set before the dialog is shown so sendResult can read
         * them.
         */
        fun newInstance(actionSheetPresenter: ActionSheetPresenter<*>, args: Bundle?): ActionDialog<*> {
            @Suppress("UNCHECKED_CAST")
            val dialog = ActionDialog(actionSheetPresenter as ActionSheetPresenter<ViewCallbacks>)
            dialog.arguments = args
            return dialog
        }
    }
}
