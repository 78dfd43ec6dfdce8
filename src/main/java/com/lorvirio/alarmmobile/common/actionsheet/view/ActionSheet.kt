/*
 * Shows a presenter-driven action sheet as a bottom sheet dialog and ends it with a result code:
 * OK (1), canceled (0) or, when closed in any other way, dismiss (3). The presenter is kept in
 * PresenterCache under registryKey, so an instance rebuilt without one reuses it; onDestroy tears
 * it down only when no instance state was saved. createContentView attaches the presenter, builds
 * the ActionSheetView and renders one ActionSheetViewState from presenter getters. The
 * resultDelivered flag lets onDismiss send the dismiss code only when confirm, cancel or
 * finishWithResult has not already sent one. A delayed finish waits one or three seconds, and the
 * first touch on the sheet cancels it.
 */
package com.lorvirio.alarmmobile.common.actionsheet.view

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import app.controller.ViewCallbacks
import com.lorvirio.alarmmobile.android.feature.actionsheet.listener.OnInterceptTouchEventListener
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButtonModel
import java.util.Locale
import app.res.StyleRes
import app.security.WebRequest
import app.snackbar.showSnackbarText
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetButton
import com.lorvirio.alarmmobile.android.feature.actionsheet.model.ActionSheetModel
import com.lorvirio.alarmmobile.common.actionsheet.model.ActionSheetViewState
import com.lorvirio.alarmmobile.android.feature.actionsheet.presenter.ActionSheetPresenter
import com.lorvirio.alarmmobile.android.activity.BaseAlarmFragmentActivity
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmBottomSheetDialogFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import presenter.cache.PresenterCache
import com.lorvirio.alarmmobile.android.feature.actionsheet.view.ActionSheetView

/**
 * Bottom sheet-style action sheet view for Android.
 */
class ActionSheet<C : ViewCallbacks>(
  actionSheetPresenter: ActionSheetPresenter<C>? = null
) : AlarmBottomSheetDialogFragment(),
  BaseActionSheetView<C> {

  private val presenterRegistry = PresenterCache
  /**
   * Read once, while the instance is being built, from whatever arguments exist at that moment.
   */
  private val registryKey = fragmentKey
  /**
   * Without a presenter argument, the one registered under registryKey is reused; otherwise the
   * passed presenter is registered under that key so a later instance built without one can find
   * it.
   */
  private val presenter = if (actionSheetPresenter == null) {
    @Suppress("UNCHECKED_CAST")
    (presenterRegistry.getPresenter(registryKey) as ActionSheetPresenter<C>?)
  } else {
    presenterRegistry.putPresenter(
      presenterKey = registryKey,
      presenter = actionSheetPresenter
    )
    actionSheetPresenter
  }

  /**
   * Set in createContentView and cleared in onDestroyView, so every use goes through a null check.
   */
  private var sheetView: ActionSheetView? = null
  /**
   * True between onSaveInstanceState and the next onResume; onDestroy reads it to decide whether
   * the presenter outlives this instance.
   */
  private var isStateSaved = false
  /**
   * Set just before each dismiss that sends its own result, so that onDismiss does not send
   * RESULT_DISMISS as well.
   */
  private var resultDelivered = false

  override fun getViewContext(): Context? = context

  override fun getViewLocale(): Locale = Locale.getDefault()

  override fun getViewMetricLocation(): String? = arguments?.getString(KEY_VIEW_LOCATION)

  /**
   * Falls back to 0 when there are no arguments.
   */
  override fun getRequestCode(): Int = arguments?.getInt(KEY_REQUEST_CODE) ?: 0

  override fun getRequestKey(): String? = arguments?.getString(KEY_TARGET_FRAGMENT)

  override val currentPage: Int
    get() = sheetView?.currentPageIndex ?: 0

  val fragmentKey: String
    get() = arguments?.getString(KEY_PRESENTER) ?: ActionSheet::class.java.simpleName

  override fun getPresenter(): ActionSheetPresenter<C>? = presenter

  /**
   * The snackbar is shown only while an accessibility service is enabled; otherwise the call does
   * nothing.
   */
  override fun showToast(commandConfirmationResource: Int, deviceName: String) {
    val alarmActivity = activity as? BaseAlarmFragmentActivity ?: return

    if ((alarmActivity.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled) {
      val message = alarmActivity.getString(commandConfirmationResource, deviceName)
      alarmActivity.showSnackbarText(message)
    }
  }

  override fun showDialog(dialogFragment: AlarmDialogFragmentNew) {
    (activity as? BaseAlarmFragmentActivity)?.showFragmentDialog(dialogFragment)
  }

  override fun showFragment(fragment: AlarmFragment, addToBackStack: Boolean) {
    // Skipped while the fragment is not attached to an activity. Otherwise the transaction may be
    // committed with state loss.
    if (!isAdded) return

    (activity as? BaseAlarmFragmentActivity)
      ?.attachFragment(
        fragment = fragment,
        addToBackStack = addToBackStack,
        allowLoss = true
      )
  }

  override fun confirm(isDelayed: Boolean) {
    finishWithResult(resultCode = RESULT_OK, isDelayed = isDelayed)
  }

  override fun cancel(isDelayed: Boolean) {
    finishWithResult(resultCode = RESULT_CANCELED, isDelayed = isDelayed)
  }

  /**
   * Without a delay, the flag is set before dismiss so that the onDismiss check sees it, and the
   * given code is then sent.
   */
  override fun finishWithResult(resultCode: Int, isDelayed: Boolean) {
    if (isDelayed) {
      dismissAfterDelay(resultCode)
    } else {
      resultDelivered = true
      dismiss()
      launchForResult(resultCode)
    }
  }

  override fun onStart() {
    super.onStart()

    // A rebuilt instance that found no presenter in the registry cannot render anything, so it
    // closes at once.
    if (presenter == null) {
      dismiss()
      return
    }

    val view = sheetView ?: return
    // Posted so that the haptic tick runs after the view has been laid out, and the lambda reads
    // sheetView again in case the view was destroyed in the meantime.
    view.post {
      sheetView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
  }

  override fun onResume() {
    super.onResume()
    isStateSaved = false
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    isStateSaved = true
  }

  override fun onDestroyView() {
    super.onDestroyView()
    presenter?.onBindComplete()
    sheetView = null
  }

  override fun onDestroy() {
    super.onDestroy()

    // After a saved state the presenter stays registered for the next instance to reuse; on a
    // final destroy it is destroyed and removed from the registry.
    if (!isStateSaved) {
      currentPresenter()?.onDestroy()
      presenterRegistry.removePresenter(registryKey)
    }
  }

  /**
   * Creates the action sheet content view.
   */
  override fun createContentView(): View {
    // The presenter is attached and resumed before the view exists, so that updateView below can
    // read its state.
    presenter?.attachView(this, null)
    currentPresenter()?.onResume6()

    val context = requireContext()

    val view = ActionSheetView(context = context)
    sheetView = view

    updateView()

    return view
  }

  override fun refreshView() {
    updateView()
  }

  override fun setVisible(visible: Boolean) {
    if (visible) dialog?.show() else dialog?.hide()
  }

  /**
   * Does nothing until both the presenter and sheetView exist. It gathers every presenter value
   * into one state and renders it at once.
   */
  private fun updateView() {
    if (presenter != null) {
      val view = sheetView

      if (view != null) {
        val currentPageValue = presenter.getCurrentPageFlow()
        val models = presenter.getActionSheetModels()
        val defaultItems = presenter.getDefaultItems()
        val initialPage = presenter.getInitialPage()
        val shouldUseCompactLayout = presenter.shouldUseCompactLayout()
        val headerView = presenter.getHeaderView()
        val layoutConfig = presenter.layoutConfig
        val animationConfig = presenter.animationConfig
        val isSwipeDismissEnabled = presenter.isSwipeDismissEnabled()
        val extraItems = presenter.getExtraItems()
        val isPortraitOnly = presenter.isPortraitOnly
        // With no action from the presenter, the sheet's dismiss action just dismisses this
        // dialog.
        val dismissAction = presenter.getDismissAction() ?: { dismiss() }

        view.render(
          ActionSheetViewState(
            currentPageValue,
            models,
            defaultItems,
            initialPage,
            shouldUseCompactLayout,
            headerView,
            layoutConfig,
            animationConfig,
            isSwipeDismissEnabled,
            extraItems,
            isPortraitOnly,
            dismissAction
          )
        )
      }
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)

    // This covers closings that sent no result, such as a swipe, a back press or the default
    // dismiss action.
    if (!resultDelivered) {
      launchForResult(RESULT_DISMISS)
    }

    currentPresenter()?.onDismissed()
  }

  override fun getTheme(): Int = StyleRes.NoShapeBottomSheetDialog

  override fun setupBottomSheet(
    bottomSheetView: FrameLayout,
    bottomSheetDialog: BottomSheetDialog,
    bottomSheetBehavior: BottomSheetBehavior<View>?
  ) {
    super.setupBottomSheet(bottomSheetView, bottomSheetDialog, bottomSheetBehavior)
    // Hiding the sheet skips the collapsed state and goes straight to hidden.
    bottomSheetBehavior?.skipCollapsed = true
  }

  override fun <T : WebRequest<*>> onEvent(webRequest: T) {
  }

  override fun setButtons(actionSheetButtons: List<ActionSheetButton>) {
    sheetView?.updateButtons(actionSheetButtons)
  }

  override fun setModels(actionSheetModels: List<ActionSheetModel>) {
    sheetView?.refresh(actionSheetModels)
  }

  override fun putExtraArgs(resultIntent: Intent) {
    super.putExtraArgs(resultIntent)
    // Adds the current page to the result; the index is null once the view is gone.
    presenter?.putCurrentPageExtra(resultIntent, sheetView?.currentPageIndex)
  }

  fun currentPresenter(): ActionSheetPresenter<C>? = presenter

  /**
   * Does nothing without a context. Without a view, or while accessibility is enabled, it finishes
   * at once just as finishWithResult does without a delay.
   */
  fun dismissAfterDelay(resultCode: Int) {
    val context = context ?: return
    val view = sheetView

    if (view == null) {
      resultDelivered = true
      dismiss()
      launchForResult(resultCode)
      return
    }

    val activity = activity

    if ((activity?.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled) {
      resultDelivered = true
      dismiss()
      launchForResult(resultCode)
    } else {
      val handler = Handler(context.mainLooper)
      val dismissRunnable = Runnable {
        // Acts only if the view is still shown when the delay ends. If it is not, the runnable
        // sends no result.
        if (view.isShown) {
          resultDelivered = true
          dismiss()
          launchForResult(resultCode)
        }
      }
      // For example, pageCount 2 gives 3000 ms, while pageCount 1 or 0 gives 1000 ms.
      val delayMillis = if (view.pageCount > 1) {
        DISMISS_DELAY_MULTIPLE_PAGES
      } else {
        DISMISS_DELAY_SINGLE_PAGE
      }
      handler.postDelayed(dismissRunnable, delayMillis)
      // Any touch on the sheet cancels the pending automatic dismissal.
      val touchListener = TouchInterceptor(
        handler = handler,
        dismissRunnable = dismissRunnable,
        view = view
      )
      view.setOnInterceptTouchEventListener(touchListener)
    }
  }

  private class TouchInterceptor(
    private val handler: Handler,
    private val dismissRunnable: Runnable,
    private val view: ActionSheetView
  ) : OnInterceptTouchEventListener {
    /**
     * The first intercepted touch cancels the pending dismissal and removes this listener, so the
     * sheet then stays open until it is closed some other way.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) {
      handler.removeCallbacks(dismissRunnable)
      view.setOnInterceptTouchEventListener(null)
    }
  }

  companion object {
    private const val DISMISS_DELAY_SINGLE_PAGE = 1_000L
    private const val DISMISS_DELAY_MULTIPLE_PAGES = 3_000L
    /**
     * Sent from onDismiss when neither confirm nor cancel delivered a result.
     */
    private const val RESULT_DISMISS = 3
    private const val RESULT_OK = 1
    private const val RESULT_CANCELED = 0
    private const val KEY_REQUEST_CODE = "REQUEST_CODE"
    private const val KEY_TARGET_FRAGMENT = "TARGET_FRAGMENT"
    private const val KEY_VIEW_LOCATION = "VIEW_LOCATION"
    private const val KEY_PRESENTER = "PRESENTER_KEY"

    /**
     * The presenter is cast to the ViewCallbacks variant because the type argument is unknown
     * here. The arguments are set after construction.
     */
    fun newInstance(actionSheetPresenter: ActionSheetPresenter<*>, args: Bundle): ActionSheet<*> {
      @Suppress("UNCHECKED_CAST")
      val sheet = ActionSheet(actionSheetPresenter as ActionSheetPresenter<ViewCallbacks>)
      sheet.arguments = args
      return sheet
    }
  }
}
