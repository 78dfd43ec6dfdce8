/*
 * Shows the action sheet pages in a material bottom sheet that skips its collapsed state, and
 * returns the outcome through the base fragment's result launching. A presenter passed in is
 * stored in the PresenterCache singleton under the class name, and an instance created without one
 * reads it back from there. createContentView attaches this view to the presenter and renders the
 * first model; later updates arrive through refresh and updateButtons. onDismiss launches
 * RESULT_CANCELED, and putExtraArgs lets the presenter add current-page data to that intent. The
 * presenter is destroyed and evicted only when no state save came before onDestroy.
 */
package com.lorvirio.alarmmobile.android.feature.actionsheet.view

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetViewModel
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.util.PresenterCache
import teldezo.request.BaseSessionRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Action sheet bottom sheet — renders action sheet content inside an [AlarmBottomSheetDialogFragment].
 *
 * [C] is the client type used by the underlying [ActionSheetPresenter]. Must implement [ViewCallbacks].
 */
class ActionSheet<C : ViewCallbacks>(
    actionSheetPresenter: ActionSheetPresenter<C>? = null
) : AlarmBottomSheetDialogFragment(), BaseActionSheetView<C> {

    private var actionSheetView: ActionSheetView? = null
    /**
     * Set by onSaveInstanceState and cleared by onResume, so onDestroy can keep the cached
     * presenter across a recreation.
     */
    private var isDestroyedBySystem: Boolean = false
    private val presenterCache: PresenterCache = PresenterCache.getInstance()
    private val actionSheetPresenter: ActionSheetPresenter<C>?

    init {
        // Caching the given presenter lets a recreated instance, built with the null default,
        // recover it in the else branch.
        if (actionSheetPresenter != null) {
            this.actionSheetPresenter = actionSheetPresenter
            presenterCache.cache(getPresenterKey(), actionSheetPresenter)
        } else {
            @Suppress("UNCHECKED_CAST")
            this.actionSheetPresenter =
                presenterCache.get(getPresenterKey()) as ActionSheetPresenter<C>?
        }
    }

    override fun onStart() {
        super.onStart()
        // Without a presenter the sheet has no content source, so it closes immediately.
        if (actionSheetPresenter == null) {
            dismiss()
        } else {
            actionSheetView?.post {
                actionSheetView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }
    }

    override fun createContentView(): View? {
        // Attached before rendering so the presenter has its view while the first model is built.
        actionSheetPresenter?.attachView(this, null)
        val ctx = requireContext()
        val view = ActionSheetView(ctx).also { this.actionSheetView = it }
        actionSheetPresenter?.let { presenter ->
            val titleRes = presenter.getCurrentPageFlow().first
            view.render(
                ActionSheetViewModel(
                    titleRes,
                    presenter.getActionSheetModels(),
                    presenter.adapterDelegates,
                    presenter.getInitialPage(),
                    presenter.shouldHidePoweredByIcon()
                )
            )
        }
        // The returned view becomes the sheet content hosted by the base class.
        return actionSheetView
    }

    override fun getViewContext(): Context? = context
    override fun getViewMetricLocation(): String? = null
    override fun getRequestKey(): String? = arguments?.getString("TARGET_FRAGMENT")
    /**
     * getInt returns 0 when arguments exist but lack REQUEST_CODE. RESULT_FIRST_USER is used only
     * when there are no arguments.
     */
    override fun getRequestCode(): Int = arguments?.getInt("REQUEST_CODE")
        ?: Activity.RESULT_FIRST_USER

    override fun onResume() {
        super.onResume()
        isDestroyedBySystem = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        isDestroyedBySystem = true
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal, however it is triggered, launches with RESULT_CANCELED.
        launchForResult(Activity.RESULT_CANCELED)
    }

    override fun putExtraArgs(intent: Intent) {
        // Base extras are added first, then the presenter adds data for the current page, which is
        // null once the view is released.
        super.putExtraArgs(intent)
        actionSheetPresenter?.prepareIntent(intent, actionSheetView?.currentPageIndex)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isDestroyedBySystem) {
            // presenter is the same reference as actionSheetPresenter.
            presenter?.onDestroy()
            presenterCache.remove(getPresenterKey())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with attachView in createContentView, so the presenter stops addressing a view
        // that no longer exists.
        actionSheetPresenter?.detachView()
        actionSheetView = null
    }

    override fun setupBottomSheet(
        layout: FrameLayout,
        dialog: BottomSheetDialog,
        behavior: BottomSheetBehavior<View>?
    ) {
        super.setupBottomSheet(layout, dialog, behavior)
        behavior?.apply {
            // With skipCollapsed, dragging the sheet down hides it instead of stopping at the
            // collapsed height.
            skipCollapsed = true
        }
    }

    override fun startNewFragment(fragment: AlarmFragment, addToBackstack: Boolean) {
        if (isAdded && activity is BaseAlarmFragmentActivity) {
            (activity as BaseAlarmFragmentActivity).attachFragment(fragment, addToBackstack, true)
        }
    }

    override fun dismissDelayed() {
        val ctx = context ?: return
        val sv = actionSheetView

        if (sv != null) {
            val accessibilityManager = activity?.getSystemService(Context.ACCESSIBILITY_SERVICE)
                    as AccessibilityManager
            // With accessibility services enabled the sheet closes at once rather than after a
            // timer.
            if (accessibilityManager.isEnabled) {
                dismiss()
                return
            }

            val handler = Handler(ctx.mainLooper)
            // If the sheet is no longer shown when the timer fires, nothing is dismissed.
            val dismissRunnable = Runnable { if (sv.isShown) dismiss() }
            // Three pages give a 3000 ms wait; one page gives 1000 ms.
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

    override fun refresh(actionSheetModels: List<ActionSheetModel>) {
        actionSheetView?.refresh(actionSheetModels)
    }

    override fun updateButtons(actionSheetButtons: List<ActionSheetButtonModel>) {
        actionSheetView?.updateButtons(actionSheetButtons)
    }

    /**
     * The class's simple name is the key, shared by every ActionSheet instance.
     */
    override fun getPresenterKey(): String = ActionSheet::class.java.simpleName

    override fun createPresenter(): ActionSheetPresenter<C>? = actionSheetPresenter

    val presenter: ActionSheetPresenter<C>?
        get() = actionSheetPresenter

    /**
     * Reports page 0 when no view exists.
     */
    override fun getCurrentPageIndex(): Int = actionSheetView?.currentPageIndex ?: 0

    override fun displayConfirmationSnackbar(commandConfirmationResource: Int, deviceName: String) {
        val alarmActivity = activity as? BaseAlarmFragmentActivity ?: return
        val am = alarmActivity.getSystemService(Context.ACCESSIBILITY_SERVICE)
                as AccessibilityManager
        // The snackbar is shown only while accessibility services are enabled.
        if (am.isEnabled) {
            alarmActivity.showAlarmSnackbar(
                alarmActivity.getString(commandConfirmationResource, deviceName)
            )
        }
    }

    override fun getTheme(): Int {
        return R.style.NoShapeBottomSheetDialog
    }

    /**
     * Missing-connection events are ignored by this sheet.
     */
    override fun <T : BaseSessionRequest<*>> onNoConnection(request: T?) {}

    companion object {
        fun newInstance(actionSheetPresenter: ActionSheetPresenter<*>, args: Bundle?): ActionSheet<*> {
            // Arguments are set before the sheet is shown, so getRequestKey and getRequestCode can
            // read them.
            val actionSheet = ActionSheet(actionSheetPresenter)
            actionSheet.arguments = args
            return actionSheet
        }
    }
}
