package com.lorvirio.alarmmobile.android.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.ViewStub
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.afollestad.materialdialogs.MaterialDialog
import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.auth.login.LoginResponseGuard
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.android.feature.launchershortcuts.businessobject.BaseShortcutDetails
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.MultiSystemAccessManager
import com.lorvirio.alarmmobile.android.feature.msa.businessobject.SwitchingSystemFrom
import app.ambient.data.MenuType
import app.presentation.callbacks.ErrorHandler
import com.lorvirio.alarmmobile.android.feature.nativeviewtransitions.NativeViewTransitioner
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import androidx.lifecycle.Lifecycle
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.android.fragment.dialog.AlarmTfaDialogFragment
import com.lorvirio.alarmmobile.android.generic.Guardable
import com.lorvirio.alarmmobile.android.singleton.RequestProcessor
import com.lorvirio.alarmmobile.android.util.AlarmLogger
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.presentation.fragment.dialog.OutageDialogFactory
import app.webview.download.openWebViewSettings
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.BaseTokenRequestListener
import com.lorvirio.alarmmobile.android.webservice.listener.ModelDelegate
import com.lorvirio.alarmmobile.android.webservice.listener.SubmitTwoFactorChallengeCodeRequestListener
import teldezo.request.BaseSessionRequest
import com.lorvirio.alarmmobile.android.webservice.request.SubmitTwoFactorChallengeCodeRequest
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseMwsResponse
import app.model4.LoginNewResponse
import app.http.HttpException2
import app.security.WebRequest
import com.lorvirio.alarmmobile.android.webservice.response.toLoginNewResponse
import com.lorvirio.alarmmobile.android.webservice.response.TellaDorNewResponse
import com.lorvirio.alarmmobile.android.webservice.response.SendTwoFactorCodeResponse
import com.lorvirio.alarmmobile.android.webservice.response.SubmitTwoFactorChallengeCodeResponse
import com.lorvirio.alarmmobile.core.util.BaseLogger
import app.snackbar.SnackbarHost
import app.dialog.DialogDismissListener
import app.snackbar.SnackbarQueue
import android.content.Context
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils

/**
 * BaseAlarmFragmentActivity serves as the base for all activities that utilize [AlarmFragment]s for UI.
 * It implements the [ModelDelegate] and provides the default behavior of the activity to changes in the
 * application model.
 * BaseAlarmFragmentActivity can be utilized in conjunction with a [FragmentManager] to connect
 * the fragments to the activity, and handle back navigation via the back stack.
 * BaseAlarmFragmentActivity also handles standard actions provided by [AlarmFragment]s
 * such as action bar configuration.
 */
abstract class BaseAlarmFragmentActivity : BaseActivity(), ModelDelegate, AlarmDelegate, FragmentManager.OnBackStackChangedListener, NativeViewTransitioner, ErrorHandler, SnackbarHost, DialogDismissListener,
  app.intent.handler.IntentHandler, app.intent2.IntentHandler {
  var isReturningToDashboard: Boolean = false
    protected set

  /** Set by a screen that has dealt with the host's alarm (the safety button's canceled alarm). */
  var isHandled: Boolean = false

  /** Set by a screen whose data changed elsewhere: the shown screen refreshes when the host resumes. */
  private var refreshNeeded = false

  fun setRefreshNeeded(needed: Boolean) {
    refreshNeeded = needed
  }

  /** The screens' launch helpers (fullscreen video, the doorbell stream) start their intents here. */
  override fun handleIntent2(intent: Intent) = startActivity(intent)

  override fun handleIntent(intent: Intent) = startActivity(intent)

  override fun onResume() {
    super.onResume()
    setupLiveChatButton()
    if (refreshNeeded) {
      refreshNeeded = false
      requestRefresh()
    }
  }

  /** The screen shown first handles back itself when its consumesBackPress() answers true. */
  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    if (activeContentFragment?.consumesBackPress() == true) return
    super.onBackPressed()
  }

  /**
   * Screens with a floating live chat button (a `livechat_button_layout` stub) override this to inflate it while a
   * messaging agent is active; it runs each time the screen resumes.
   */
  open fun setupLiveChatButton() {}

  /** Shows the screen's main views: the toolbar and the footer bar. */
  fun showMainViews() {
    supportActionBar?.show()
    setFooterVisibility(View.VISIBLE)
  }

  /** Hides the footer bar, so the content reaches the bottom of the screen. */
  fun hideFooterBar() = setFooterVisibility(View.GONE)

  /** Inflates [layoutId] into [stub] the first time; once inflated the stub has left the layout and this does nothing. */
  fun inflateLiveChatButton(stub: ViewStub?, layoutId: Int) {
    if (stub?.parent != null) {
      stub.layoutResource = layoutId
      stub.inflate()
    }
  }
  private var noConnectionDialog: MaterialDialog? = null

  /**
   * The snackbar queue of this screen: its cards post their messages through the activity.
   */
  override val queueManager: SnackbarQueue = SnackbarQueue()

  override var currentActionableSnackbar: AlarmSnackbar? = null

  override val snackbarContext: Context
    get() = this

  /**
   * Runs the action on the main thread, where views and snackbars may be touched.
   */
  override fun enqueueAction(action: () -> Unit) {
    runOnUiThread { action() }
  }
  /**
   * Listeners awaiting the shared retry dialog. They are only cleared when that dialog is
   * dismissed.
   */
  internal val failedRequests: MutableSet<BaseTokenRequestListener<*>> = HashSet()

  /**
   * Gets the currently displayed fragment that uses the fragment container
   * specified by [.getFragmentContainerId].
   * @return The Fragment in the container as an [AlarmFragment]
   */
  val activeContentFragment: AlarmFragment?
    get() = getFragmentById(getFragmentContainerId())

  abstract fun getFragmentContainerId(): Int

  abstract fun updateForFragmentProperties(fragment: AlarmFragment)

  abstract fun setFooterVisibility(visibility: Int)

  open fun showProgressIndicator(animate: Boolean) {
    // NoOp - subclasses may override
  }

  open fun hideProgressIndicator() {
    // NoOp - subclasses may override
  }

  open fun showLoadingBar() {
    // NoOp - subclasses may override
  }

  open fun hideLoadingBar() {
    // NoOp - subclasses may override
  }

  open fun updateToolbarContentInsets(inset: Int) {
    // NoOp - subclasses may override
  }

  /**
   * Called by a web view screen once it has shown its toolbar action item.
   */
  open fun refreshToolbarNavigation() {
    // NoOp - subclasses may override
  }

  /**
   * Whether the toolbar's home item navigates (the web view host asks before handling it); no
   * screen turns it off.
   */
  open fun isHomeNavigationEnabled(): Boolean = true

  open fun updateSpinner(adapter: ArrayAdapter<*>?, items: List<String>, selectedIndex: Int) {
    // NoOp - subclasses may override
  }

  open fun updateSpinner(items: List<String>, selectedIndex: Int) {
    // NoOp - subclasses may override
  }

  /** Sets the toolbar's spinner up again from the shown [fragment]'s properties. */
  open fun refreshSpinner(fragment: AlarmFragment) = updateForFragmentProperties(fragment)

  /** Shows or hides the screen container (View.VISIBLE, GONE, ...). */
  fun setContentVisibility(visibility: Int) {
    findViewById<View>(getFragmentContainerId())?.visibility = visibility
  }

  fun hideToolBarLogoIcon() {
    // NoOp
  }

  open fun setActionBarText(text: String?) {
    // NoOp - subclasses may override
  }

  open fun showToolBarCancelButton(showCancelButton: Boolean, useBlueText: Boolean) {
    // NoOp - subclasses may override
  }

  open fun showToolBarCancelButtonWithTitle(showCancelButton: Boolean) {
    // NoOp - subclasses may override
  }

  open fun getToolBarCancelButton(): ActionBarItem? {
    // NoOp - subclasses may override
    return null
  }

  open fun toolBarCancelButtonClicked() {
    // NoOp - subclasses may override
  }

  // What the hosted AlarmFragments ask of their activity.

  /**
   * Sends a request that a hosted screen raised.
   */
  fun <T : WebRequest<*>> dispatchEvent(request: T) {
    onRequestSubmitted(request)
    RequestProcessor().submitRequest(request)
  }

  /**
   * Told of each request that a hosted screen sends through [dispatchEvent], before it is sent.
   */
  open fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
  }

  /**
   * Told of a request of this screen that failed with an HTTP error; subclasses may react.
   */
  open fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
  }

  /**
   * A flow of screens (a wizard) ends. A host that exists for the flow closes, with RESULT_OK when
   * the flow completed; the main screen host returns to the dashboard instead.
   */
  open fun finishFlow(completed: Boolean) {
    setResult(if (completed) RESULT_OK else RESULT_CANCELED)
    finish()
  }

  /** The flow's screens turn it off when they leave it, which ends it (not completed). */
  open fun setFlowActive(active: Boolean) {
    if (!active) finishFlow(false)
  }

  /** The name some flow screens call for [finishFlow]. */
  fun exitFlow(completed: Boolean) = finishFlow(completed)

  /**
   * The screen shown in the fragment container.
   */
  fun getCurrentFragment(): AlarmFragment? = activeContentFragment

  fun getExtras(): Bundle? = intent?.extras

  open fun getActionBarItem(): ActionBarItem? = getToolBarCancelButton()

  /**
   * A fragment that started registers as the one shown: the toolbar, orientation and footer
   * follow its properties.
   */
  open fun registerFragment(fragment: AlarmFragment) {
    updateForFragmentProperties(fragment)
  }

  open fun onFragmentResumed() {
    activeContentFragment?.let { updateForFragmentProperties(it) }
  }

  open fun onFragmentPaused() {
    // NoOp - subclasses may override
  }

  /** The screen whose onItemSelected takes the toolbar spinner's picks (after [updateSpinner]). */
  open fun setSpinnerListener(listener: AlarmFragment) {
    // NoOp - subclasses may override
  }

  /** The panic countdown screen tells its host when it shows and when its view goes. */
  open fun onPanicScreenShown() {
    // NoOp - subclasses may override
  }

  open fun onPanicScreenHidden() {
    // NoOp - subclasses may override
  }

  /** The device controls settings screens tell their host when they start. */
  open fun onSettingsScreenStarted() {
    // NoOp - subclasses may override
  }

  /** Hides the assistant's sheet (the chatbot settings turn the assistant off). */
  open fun hideChatbot() {
    // NoOp - subclasses may override
  }

  /** Whether the host is in the foreground (resumed), so that a tap may open a screen on it. */
  fun isActive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

  open fun openChildFragment(fragment: AlarmFragment) {
    attachFragment(fragment, true, false)
  }

  fun popBackStackByTag(tag: String?) {
    supportFragmentManager.popBackStack(tag, 0)
  }

  fun popBackStackTo(count: Int) {
    finishFragment(count)
  }

  /**
   * Leaves the current screen for the one under it.
   */
  open fun clearFilters() {
    finishFragment()
  }

  /**
   * The bundle that the next screen reads as its session bundle.
   */
  fun postBundle(bundle: Bundle?) {
    fragmentResults = bundle
  }

  fun requestPermissions(requestCode: Int, permissions: Array<String>) {
    requestAndroidPermissions(requestCode, permissions)
  }

  open fun requestRefresh() {
    activeContentFragment?.onRefresh()
  }

  /** Refreshes the host's items (the main screen's dashboard cards); other hosts refresh the shown screen. */
  open fun refreshItems(force: Boolean) = requestRefresh()

  /** The camera install wizard ends; hosts that follow it override this. */
  open fun onTorriDexFinished() {}

  /** Closes [fragment]'s screen, its view leaving with [exitAnimation]; the screen under it shows again. */
  fun removeFragmentWithAnimation(fragment: Fragment, @AnimRes exitAnimation: Int) {
    val view = fragment.view ?: return finishFragment()
    val animation = AnimationUtils.loadAnimation(this, exitAnimation).apply { fillAfter = true }
    view.startAnimation(animation)
    view.postDelayed({ if (fragment.isAdded) finishFragment() }, animation.duration)
  }

  open fun stopRefreshing() {
    clearRefreshing()
  }

  fun setActionBarEnabled(enabled: Boolean) {
    supportActionBar?.let { if (enabled) it.show() else it.hide() }
  }

  open fun updateTitle(title: String) {
    setActionBarText(title)
  }

  open fun updateToolbar(showToolbar: Boolean?, showBackArrow: Boolean) {
    // NoOp - subclasses may override
  }

  // While a screen's command runs, taps on its controls are ignored.
  fun disableControls(tag: String?) {
    canClick = false
  }

  fun enableControls(tag: String?) {
    canClick = true
  }

  fun shouldHandleView(view: View?): Boolean = canClick

  fun announce(text: String?) {
    window?.decorView?.announceForAccessibility(text)
  }

  fun showAlert(message: String) {
    showGenericFragmentDialog(message)
  }

  fun showErrorText(message: String) {
    showSnackbar(message)
  }

  fun showResource(@StringRes resId: Int) {
    showSnackbar(resId)
  }

  fun showMessageIn(@StringRes resId: Int, container: CoordinatorLayout?) {
    showSnackbar(resId, container)
  }

  fun showResourceMessage(@StringRes resId: Int) {
    showToastFromBackground(resId)
  }

  fun showBanner(message: String?, backgrounded: Boolean, length: Int) {
    showToastFromBackground(message, backgrounded, length)
  }

  open fun showCard(card: Any?) {
    // NoOp - subclasses may override
  }

  open fun dismissDialogs() {
    // NoOp - subclasses may override
  }

  open fun updateDrawerState() {
    // NoOp - subclasses may override
  }

  open fun setBlockingOverlay(blocking: Boolean) {
    // NoOp - subclasses may override
  }

  open fun setStatusVisible(visible: Boolean) {
    // NoOp - subclasses may override
  }

  open fun setScrollPosition(position: Int, offset: Int) {
    // NoOp - subclasses may override
  }

  open fun onFenceUpdated() {
    // NoOp - subclasses may override
  }

  override fun onDialogDismissed(dialogFragment: DialogFragment) {
    // NoOp - subclasses may override
  }

  /**
   * Whether a card may open its screen now: the card that opens one clears it, so that a second
   * tap opens nothing more; the screen that shows clears the block again (see MainActivity).
   */
  private var navigationAllowed = true

  fun isNavigationAllowed(): Boolean = navigationAllowed

  fun setNavigationAllowed(allowed: Boolean) {
    navigationAllowed = allowed
  }

  /**
   * Called by the side menu, the feedback screen and the cards before they open a screen.
   */
  open fun prepareForNavigation() {
    // NoOp - subclasses may override
  }

  /**
   * Brings the user back to the dashboard (built again when [refresh]); only the main screen has one.
   */
  open fun handleDashboardReturn(refresh: Boolean) {
    // NoOp - subclasses may override
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val fragment = activeContentFragment
    // The result reaches the active fragment only after super has handled it. It is dropped if no
    // AlarmFragment is shown.
    fragment?.onActivityResult(requestCode, resultCode, data)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    window.decorView.setOnSystemUiVisibilityChangeListener {
      // Kotlin's infix `and` binds tighter than `==`, so this tests whether the FULLSCREEN bit is
      // cleared. That happens when the bars reappear, and they are hidden again if the fragment is
      // fullscreen.
      if (it and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
        hideSystemUiIfFullscreen()
      }
    }
  }

  /**
   * Hide UI elements if the current content fragment is full screen.
   */
  private fun hideSystemUiIfFullscreen() {
    val contentFragment = activeContentFragment
    if (contentFragment != null && contentFragment.isFullscreen) {
      hideSystemUI()
    }
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    // Regaining focus, for example after a dialog closes, can bring the bars back, so fullscreen
    // is re-applied.
    hideSystemUiIfFullscreen()
  }

  /**
   * Hide the notification bar and navigation bar for full screen.
   */
  protected open fun hideSystemUI() {
    // API 30 and up uses WindowInsetsController. Older versions fall back to the deprecated
    // visibility flags.
    if (BaseVersionUtils.isVersionAtLeast11()) {
      setupWindowInsets(show = false)
    } else {
      // Set the IMMERSIVE_STICKY flag.
      // Set the content to appear under the system bars so that the content
      // doesn't resize when the system bars hide and show.
      setSystemUiVisibilityFlags(
          (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
              or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
              or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
              or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY))
    }
  }

  /**
   * Reset the normal notification bar and navigation bar.
   */
  protected open fun showSystemUI() {
    if (BaseVersionUtils.isVersionAtLeast11()) {
      setupWindowInsets(show = true)
    } else {
      // Remove the IMMERSIVE flag.
      setSystemUiVisibilityFlags(View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
  }

  private fun setupWindowInsets(show: Boolean) {
    window?.let {
      // Passing false lets content draw under the bars so the layout does not resize when they
      // hide. Passing true restores normal fitting.
      it.setDecorFitsSystemWindows(show)
      it.insetsController?.let { controller ->
        val types = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
        if (show) {
          controller.show(types)
        } else {
          controller.hide(types)
          // The bars reappear briefly on swipe and then hide again without changing the layout.
          controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
      }
    }
  }

  override fun onStart() {
    super.onStart()
    // The delegate is registered only between onStart and onStop, so a stopped activity receives
    // no model callbacks.
    alarmApplication.addAlarmDelegate(this)
  }

  override fun onStop() {
    super.onStop()
    alarmApplication.removeAlarmDelegate(this)
  }

  /**
   * Attaches a [AlarmFragment] to this activity without removing
   * the previously attached fragment. Attaching the fragment allows interaction with
   * the fragment.
   *
   * @param fragment       The fragment to attach to the activity.
   * @param addToBackStack True if the fragment can be returned to via the 'back' button;
   * false otherwise.
   * @param allowLoss      True Fragment transactions trigger exceptions from the API if the fragment
   * is not actively attached to a valid instance of the activity.
   * If 'allowLoss' is true, then the fragment transaction will happen
   * in spite of this.
   */
  open fun attachFragment(
    fragment: Fragment?,
    addToBackStack: Boolean,
    allowLoss: Boolean
  ) {
    if (fragment != null) {
      // The cast throws ClassCastException for a non-AlarmFragment. A null fragment is silently
      // ignored.
      super.attachFragment(getFragmentContainerId(), fragment, addToBackStack, allowLoss, (fragment as AlarmFragment).listenerTag, false)
    }
  }

  fun attachFragment(
    fragment: Fragment?,
    containerId: Int,
    addToBackStack: Boolean,
    allowLoss: Boolean
  ) {
    if (fragment != null) {
      super.attachFragment(containerId, fragment, addToBackStack, allowLoss, (fragment as AlarmFragment).listenerTag, false)
    }
  }

  /**
   * Replaces a [AlarmFragment] to this activity with the
   * previously-attached fragment. Previously-transactioned fragments will remain within
   * the internal stack. Replacing the fragment allows interaction with
   * the fragment and updates the UI of the activity to reflect the properties of the replacement fragment.
   * @param fragment The fragment to replace the current fragment.
   */
  open fun replaceFragment(fragment: AlarmFragment) {
    // The default replace is added to the back stack and does not allow state loss.
    replaceFragment(fragment, addToBackStack = true, allowLoss = false)
  }

  /**
   * Replaces a [AlarmFragment] to this activity with the
   * previously-attached fragment. Replacing the fragment allows complete control over
   * backstack behavior.
   * @param fragment The fragment to replace the current fragment.
   * @param addToBackStack True if the fragment can be returned to via the 'back' button;
   * false otherwise.
   * @param allowLoss True Fragment transactions trigger exceptions from the API if the fragment
   * is not actively attached to a valid instance of the activity.
   * If 'allowLoss' is true, then the fragment transaction will happen
   * in spite of this.
   */
  fun replaceFragment(fragment: AlarmFragment, addToBackStack: Boolean, allowLoss: Boolean) {
    replaceFragment(fragment, getFragmentContainerId(), addToBackStack, allowLoss)
  }

  /**
   * Replaces a [AlarmFragment] to this activity with the
   * previously-attached fragment. Replacing the fragment allows complete control over
   * container replacement and backstack behavior.
   * @param fragment The fragment to replace the current fragment.
   * @param addToBackStack True if the fragment can be returned to via the 'back' button;
   * false otherwise.
   * @param allowLoss True Fragment transactions trigger exceptions from the API if the fragment
   * is not actively attached to a valid instance of the activity.
   * If 'allowLoss' is true, then the fragment transaction will happen
   * in spite of this.
   */
  fun replaceFragment(
    fragment: AlarmFragment,
    containerId: Int,
    addToBackStack: Boolean,
    allowLoss: Boolean
  ) {
    // When a transaction should not be attempted, the replace is dropped and only logged. The
    // caller is not told.
    if (!shouldAttemptFragmentTransaction()) {
      BaseLogger.w(fragment.listenerTag + " was not replaced")
      return
    }

    val transaction = supportFragmentManager.beginTransaction()
    transaction.replace(containerId, fragment, fragment.listenerTag)

    if (addToBackStack) {
      // The back stack entry is named by the fragment's class name.
      transaction.addToBackStack(fragment.javaClass.name)
    }

    // allowLoss commits even after the state was saved; it is not commitFragmentTransaction's
    // isSynchronous, since commitNow cannot take a back stack entry.
    if (allowLoss) transaction.commitAllowingStateLoss() else commitFragmentTransaction(transaction, false)
  }

  /**
   * Replaces the content with [fragment]; a null fragment shows nothing.
   */
  open fun showFragment(fragment: AlarmFragment?, addToBackStack: Boolean, allowLoss: Boolean) {
    if (fragment != null) {
      replaceFragment(fragment, addToBackStack, allowLoss)
    }
  }

  /**
   * Returns the currently-attached fragment whose fragment container ID matches the
   * 'fragmentContainerId'.
   *
   * @param fragmentContainerId The Fragment container ID.
   * @return A valid Fragment; null if no AlarmFragment is found matching the container ID.
   */
  fun getFragmentById(fragmentContainerId: Int): AlarmFragment? {
    try {
      val fragment = supportFragmentManager.findFragmentById(fragmentContainerId)
      // A fragment that is not an AlarmFragment yields null here rather than throwing.
      return fragment as? AlarmFragment
    } catch (exception: Exception) {
      throw RuntimeException("BaseAlarmFragmentActivity contained a non-AlarmFragment fragment. Exception: $exception")
    }
  }

  /**
   * Returns the [AlarmFragment] associated with the given fragment tag.
   * @param fragmentTag The Fragment tag
   * @return The [AlarmFragment] with the given tag; null if none is found.
   */
  fun getFragmentByTag(fragmentTag: String): AlarmFragment? {
    try {
      val fragment = supportFragmentManager.findFragmentByTag(fragmentTag)
      return fragment as? AlarmFragment
    } catch (exception: Exception) {
      throw RuntimeException("AlarmFragment was not found with the given tag: $fragmentTag exception: $exception")
    }
  }

  /**
   * @see [BaseAlarmFragmentActivity.clearBackStack]
   */
  @Suppress("unused")
  open fun clearBackStack() {
    if (shouldAttemptFragmentTransaction()) {
      clearBackStack(false)
    }
  }

  /**
   * Clears the back stack if attached fragments have been added to
   * the getFragmentManager Sets the state of the activity such that onBackPressed reacts
   * appropriately.
   * @param isReturningToDashboard True if the UI is returning to the dashboard; false otherwise.
   * Default is false.
   */
  open fun clearBackStack(isReturningToDashboard: Boolean) {
    if (shouldAttemptFragmentTransaction()) {
      // The flag is set before popping so back-stack listeners see the new value. Nothing here
      // resets it.
      this.isReturningToDashboard = isReturningToDashboard
      // A null name with INCLUSIVE pops every entry. The pop is asynchronous, unlike
      // clearBackStackImmediate.
      supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  /**
   * Clears the back stack and commits the fragment transaction immediately.
   * @param isReturningToDashboard True if the UI is returning to the dashboard; false otherwise.
   */
  open fun clearBackStackImmediate(isReturningToDashboard: Boolean) {
    if (shouldAttemptFragmentTransaction()) {
      this.isReturningToDashboard = isReturningToDashboard
      supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
  }

  /**
   * Based on the properties of the 'fragment', the correct orientation constant defined by
   * [ActivityInfo] is returned.
   * @param fragment The fragment to check properties for.
   * @return Int of the screen orientation constant defined by [ActivityInfo]
   */
  @Suppress("DEPRECATION")
  open fun getOrientationForFragment(fragment: AlarmFragment?): Int {
    // based on the given fragment, set the correct orientation

    var orientation = ActivityInfo.SCREEN_ORIENTATION_USER
    // Landscape wins over current orientation, which wins over portrait. A null fragment, or one
    // with no lock, gets SCREEN_ORIENTATION_USER.
    if (fragment != null) {
      if (fragment.locksToLandscape()) {
        orientation = getActivityInfoForOrientation(Configuration.ORIENTATION_LANDSCAPE)
      } else if (fragment.locksToCurrentOrientation()) {
        // An undefined or square configuration maps to SCREEN_ORIENTATION_USER through
        // getActivityInfoForOrientation.
        orientation = getActivityInfoForOrientation(fragment.resources.configuration.orientation)
      } else if (fragment.locksToPortrait()) {
        orientation = getActivityInfoForOrientation(Configuration.ORIENTATION_PORTRAIT)
      }
    }
    return orientation
  }

  override fun doRequestFinished() {
    hideProgressIndicator()
  }

  /**
   * Display a dialog with a message
   * @param messageResource the String resource id to show as a message in the dialog
   */
  fun showGenericFragmentDialog(messageResource: Int) {
    // Identifier -1 matches no branch in onDialogFinished, so its result goes to the superclass.
    val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, -1)
        .message(messageResource)
        .positiveButton(R.string.generic_dialog_dismiss)
        .build()

    showFragmentDialog(dialog)
  }

  /**
   * Display a dialog with a message
   * @param message the String to use as the message in the dialog
   */
  fun showGenericFragmentDialog(message: String) {
    val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, -1)
        .message(message)
        .positiveButton(R.string.generic_dialog_dismiss)
        .build()

    showFragmentDialog(dialog)
  }

  /**
   * Display a dialog with a title and message
   * @param titleRes   the String resource id to show as a title in the dialog
   * @param messageRes the String resource id to show as a message in the dialog
   */
  fun showGenericFragmentDialog(titleRes: Int, messageRes: Int) {
    val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, -1)
        .title(titleRes)
        .message(messageRes)
        .positiveButton(R.string.generic_dialog_dismiss)
        .build()

    showFragmentDialog(dialog)
  }

  /**
   * The no-connection dialog for a failed request, as the screens call it: the request's listener (a
   * BaseTokenRequestListener, which retries its request) is the one the dialog retries.
   */
  fun showNoConnectionDialog(messageResId: Int, animating: Boolean, request: WebRequest<*>) =
    createNoConnectionDialog(messageResId, animating, request.listener as BaseTokenRequestListener<*>)

  /**
   * Creates a no connection dialog for the specified request.
   * @param messageResId resource containing message for the dialog.
   * @param animating boolean that indicates whether the dialog will continue animation. Keep this
   * value set to false if the dialog will hide the animation immediately.
   * @param requestListener the listener of the failed request.
   */
  fun createNoConnectionDialog(messageResId: Int, animating: Boolean, requestListener: BaseTokenRequestListener<*>) {
    // The work is posted to the UI thread because request failures may arrive on other threads.
    runOnUiThread {
      if (shouldShowDialog()) {
        // Every failing listener is recorded, even when the dialog is already showing. The HashSet
        // keeps a listener that fails twice from being retried twice.
        failedRequests.add(requestListener)
        // Only one no-connection dialog exists at a time; later failures join failedRequests and
        // are retried by the same dialog. The callbacks capture the first caller's requestListener
        // and animating, so retry and cancel notifications report that first request's class name.
        if (noConnectionDialog == null) {
          noConnectionDialog = with(MaterialDialog.Builder(this)) {
            positiveText(R.string.launch_retry_seamless_login_button_positive)
            positiveColor(alarmApplication.brandingManager.actionColor)
            callback(object : MaterialDialog.ButtonCallback() {
              override fun onPositive(materialDialog: MaterialDialog) {
                val requestClassName = requestListener.requestClassName
                notifyOnRetryDialogConfirmed(requestClassName)

                if (animating) {
                  showProgressIndicator(true)
                }
                for (offlineRequest in failedRequests) {
                  offlineRequest.retryRequest()
                }
              }

              override fun onNegative(materialDialog: MaterialDialog) {
                val requestClassName = requestListener.requestClassName
                notifyOnRetryDialogCanceled(requestClassName)
              }
            })
            dismissListener { this@BaseAlarmFragmentActivity.onDismissed() }
            negativeText(R.string.generic_dialog_dismiss)
            negativeColor(alarmApplication.brandingManager.actionColor)
            content(messageResId)
            build()
          }
          noConnectionDialog?.show()
        }
      }
    }
  }

  /**
   * Fired when the no connection dialog is dismissed.
   * discards the reference to the visible dialog and clears the list of failed requests.
   */
  private fun onDismissed() {
    // Dropping the reference lets the next failure build a fresh dialog. Clearing the set means a
    // later dialog does not retry requests the user already dismissed.
    noConnectionDialog = null
    failedRequests.clear()
  }

  @Suppress("unused")
  override fun onRetryDialogConfirmed(requestClass: String) {
    // NoOp - subclasses may override
  }

  @Suppress("unused")
  override fun onRetryDialogCanceled(requestClass: String) {
    // NoOp - subclasses may override
  }

  /**
   * Creates the TFA dialog so that our device can support 2FA
   * @param customerId The customer who's attempting to log in
   * @param messageText The confirmation message text to display
   * @param canRequestNewTfaCode False if this is the last allowed step of the 2FA sequence, which can cause loss of partial authentication upon failure.
   */
  fun createTfaConfirmationDialog(customerId: Int, messageText: String, canRequestNewTfaCode: Boolean): AlarmDialogFragmentNew {
    // The ALARM_TFA_DIALOG identifier routes this dialog's result to the matching branch of
    // onDialogFinished.
    return AlarmTfaDialogFragment.newInstance(javaClass.canonicalName, ALARM_TFA_DIALOG, customerId, messageText, canRequestNewTfaCode)
  }

  /**
   * Creates the TFA locked out dialog so that a user can call to reset their TFA
   * @param dialogMessage The message to display inside the dialog
   * @param phoneNumberToCall The phone number to call when the user selected the positive button
   */
  private fun createLockedOutDialog(dialogMessage: String, phoneNumberToCall: String?): AlarmDialogFragmentNew {

    // The dialog is not cancelable, so the user must choose dial or close. Both paths log out in
    // onDialogFinished.
    val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, ALARM_TFA_LOCKED_OUT_DIALOG)
        .title(R.string.tfa_lockout_dialog_title)
        .message(dialogMessage)
        .positiveButton(R.string.tfa_lockout_dialog_dial)
        .negativeButton(R.string.tfa_lockout_dialog_close)
        .extraArgs(Bundle().apply {
          // The number travels in the extras and is read back under the same key when the dialog
          // finishes.
          putString("ARG_PHONE_NUMBER", phoneNumberToCall)
        })
        .cancelable(false)
        .build()

    return dialog
  }

  /**
   * Removes the given invalid shortcut and shows a message notifying the user.
   */
  fun removeInvalidShortcutAndShowDialog(shortcutDetails: BaseShortcutDetails?) {
    shortcutDetails?.let {
      // The shortcut is removed for every customer in the current session, not just the active
      // one.
      val customerIds = MultiSystemAccessManager().allCustomerIdsForCurrentSession
      alarmApplication.shortcutPreferencesAdapter.removeShortcut(customerIds, it.id)
      showGenericFragmentDialog(R.string.shortcuts_invalid_message)
    }
  }

  override fun dismissActiveDialog() {
    // Nothing is done while finishing. Otherwise the transaction commits even when no dialog was
    // found.
    if (!isFinishing) {
      val transaction = supportFragmentManager.beginTransaction()
      val dialog = supportFragmentManager.findFragmentByTag("FRAGMENT_DIALOG")
      if (dialog != null) {
        transaction.remove(dialog)
      }
      transaction.commit()
    }
  }

  override fun onDialogFinished(identifier: Int, resultCode: Int, data: Intent?) {
    when (identifier) {
      // Called from AlarmTfaDialogFragment
      ALARM_TFA_DIALOG -> if (resultCode != 0) {
        if (resultCode == 1 && data != null) {
          val extras: Bundle = data.getBundleExtra("extra_args") ?: return
          val passcode: String? = extras.getString("PASSCODE")
          // getInt and getBoolean fall back to 0 and false when a key is absent, so a missing
          // extra submits with customer 0.
          val customerId: Int = extras.getInt("CUSTOMER_ID")
          val loginMessage: String? = extras.getString("MESSAGE_TEXT")
          val canRequestNewTfaCode: Boolean = extras.getBoolean("CAN_REQUEST_NEW_CODE")

          // Submit the code
          val request = SubmitTwoFactorChallengeCodeRequest(customerId, passcode, true, BaseVersionUtils.getModel())
          // The listener carries the message, customer and canRequestNewTfaCode so a retry status
          // can rebuild the same dialog.
          request.setListener(SubmitTwoFactorChallengeCodeRequestListener(alarmApplication, request, loginMessage, customerId, canRequestNewTfaCode))
          RequestProcessor().submitRequest(request)
        }
      } else {
        // the 2FA dialog was cancelled, so end the session
        logout()
      }

    // Called from the locked out dialog when a locked out user wants to dial to reset
      ALARM_TFA_LOCKED_OUT_DIALOG -> if (resultCode != 0) {
        // Logout runs before the dial attempt, so the session ends even if dialing fails or extras
        // are missing. Non-zero results other than 1 neither dial nor log out.
        if (resultCode == 1) {
          // they logout regardless, but give them the option to call if they're locked out
          logout()

          // Attempt to dial
          val extras: Bundle = (data?.getBundleExtra("extra_args")) ?: return
          val intent = Intent(Intent.ACTION_DIAL).apply {
            this.data = Uri.parse("tel:" + extras.getString("ARG_PHONE_NUMBER"))
          }

          try {
            startActivity(intent)
          } catch (exception: ActivityNotFoundException) {
            val dialog = AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, -1)
                .message(R.string.tfa_no_phone_dialog)
                .positiveButton(R.string.generic_dialog_dismiss)
                .cancelable(false)
                .build()

            showFragmentDialog(dialog)
          }
        }
      } else {
        // they logout regardless, but give them the option to call if they're locked out
        logout()
      }

      // Prompt to open the web view settings
      1129 -> {
        // Missing extras return without finishing. Result 1 opens WebView settings and finishes
        // only when WebView is disabled and no account setup is required. Any other result
        // finishes whenever WebView is disabled. Example: disabled=true, setup=true, result 1
        // gives settings opened and the activity kept.
        val extras: Bundle = data?.getBundleExtra("extra_args") ?: return
        val isWebViewDisabledForAccount: Boolean =
            extras.getBoolean("EXTRA_DISABLED_WEBVIEW_ACTIVITY", false)
        val isAccountSetupRequired: Boolean =
            extras.getBoolean("EXTRA_IS_ACCOUNT_SETUP", false)

        if (resultCode == 1) {
          openWebViewSettings(this)
          if (isWebViewDisabledForAccount && !isAccountSetupRequired) {
            finish()
          }
        } else if (isWebViewDisabledForAccount) {
          finish()
        }
      }

      else -> super.onDialogFinished(identifier, resultCode, data)
    }
  }

  override fun getListenerTag(): String {
    // canonicalName is null for local or anonymous classes, which yields an empty tag.
    return javaClass.canonicalName ?: ""
  }

  override fun notifyInsufficientPermissions() {
    launchLoginActivity(this, 102)
  }

  override fun <T : BaseSessionRequest<*>> notifyUnexpectedError(request: T) {
    // A failure while connected is reported as an error and treated as a cancelled retry.
    // Otherwise it is handed to the no-connection flow, which can show the retry dialog.
    if (Connectivity.isConnected(this) && !request.isNetworkFailure()) {
      showToastFromBackground(getString(R.string.alert_dialog_request_failed) + " (Error code: 6)")
      clearRefreshing()
      val listener = request.listener
      if (listener is BaseTokenRequestListener<*>) {
        notifyOnRetryDialogCanceled(listener.requestClassName)
      }
    } else {
      // This empties the whole request queue, not only this request.
      RequestProcessor().restartProcessor()
      alarmApplication.notifyNoConnection(request)
    }
  }

  override fun notifyServerError() {
    showToastFromBackground(getString(R.string.generic_dialog_token_error) + " (Error code: 10)")
  }

  override fun notifySessionExpired() {
    // The pending toast is cancelled so it does not linger over the login screen.
    cancelLastToast()
    launchLoginActivity(this, 100)
  }

  override fun notifyVersionTooOld(newVersionDownloadUrl: String) {
    launchLoginActivity(this, 103, newVersionDownloadUrl)
  }

  open fun clearRefreshing() {
    // Request callbacks may run off the UI thread, while fragment view work must not.
    runOnUiThread {
      val fragment = activeContentFragment
      fragment?.clearRefreshing()
    }
  }

  override fun notifyChallengeCodeRequired(customerId: Int, messageText: String, canRequestNewTfaCode: Boolean) {
    showFragmentDialog(createTfaConfirmationDialog(customerId, messageText, canRequestNewTfaCode))
  }

  override fun notifyTfaError(messageText: String) {
    // A long duration plus a notification keeps the message visible after logout leaves this
    // screen.
    showToastFromBackground(messageText,
        shouldGenerateNotification = true, toastDuration = Toast.LENGTH_LONG)

    logout()
  }

  override fun notifyTwoFactorResponseStatus(
    tfaResponse: SubmitTwoFactorChallengeCodeResponse,
    messageText: String,
    customerId: Int,
    canRequestNewTfaCode: Boolean
  ) {
    // Statuses 1 and 4 re-show the challenge dialog with the same values, and 2 shows the lockout
    // dialog. 0 only launches login when an account setup URL is present, and otherwise does
    // nothing. 3 and any unknown status show a long, notifying toast and log out.
    when (tfaResponse.twoFactorStatus) {
      1, 4 -> {
        val dialogMessage = tfaResponse.message
        showToastFromBackground(dialogMessage)

        // Re-show the 2FA dialog so that user can start (restart) bypass from scratch
        showFragmentDialog(createTfaConfirmationDialog(customerId, messageText, canRequestNewTfaCode))
      }

      2 -> showFragmentDialog(createLockedOutDialog(tfaResponse.message, tfaResponse.phoneNumber))

      0 -> {
        // check if account setup url is available
        LoginResponseGuard()
            .runGuardable(object : Guardable<LoginNewResponse> {
              override fun onGuard(loginNewResponse: LoginNewResponse?) {
                val accountSetupUrl = loginNewResponse?.accountSetupUrl
                if (!accountSetupUrl.isNullOrEmpty()) {
                  launchLoginActivity(this@BaseAlarmFragmentActivity, 107)
                }
              }
            })
      }

      3 -> {
        showToastFromBackground(tfaResponse.message,
            shouldGenerateNotification = true, toastDuration = Toast.LENGTH_LONG)

        logout()
      }

      else -> {
        BaseLogger.e("Unexpected TFA status in SubmitTwoFactorChallengeCodeRequestListener, " + "status=" + tfaResponse.twoFactorStatus)
        showToastFromBackground(tfaResponse.message, shouldGenerateNotification = true, toastDuration = Toast.LENGTH_LONG)

        // Log out in case anything is in a weird state
        logout()
      }
    }
  }

  override fun notifyTwoFactorCodeResponseStatus(tfaCodeResponse: SendTwoFactorCodeResponse, canRequestNewTfaCode: Boolean) {
    // Explicitly handle the expected statuses; anything else is logged

    when (tfaCodeResponse.twoFactorStatus) {
      1 ->           // Show the returned message
        showToastFromBackground(tfaCodeResponse.message)

      3 -> {
        showToastFromBackground(tfaCodeResponse.message)

        logout()
      }

      2 -> showFragmentDialog(createLockedOutDialog(tfaCodeResponse.message, tfaCodeResponse.phoneNumber))

      else -> {// including error cases
        BaseLogger.e("Unexpected TFA status in SendTwoFactorCodeRequestListener, " + "status=" + tfaCodeResponse.twoFactorStatus)
        showToastFromBackground(tfaCodeResponse.message)

        // Log out in case anything is in a weird state
        logout()
      }
    }
  }

  override fun notifyAccountSetupRequired(response: TellaDorNewResponse) {
    // The converted response is stored before any launch so login can read it. While TFA is in
    // progress the launch is skipped here; the status-0 branch of notifyTwoFactorResponseStatus
    // checks LoginResponseGuard for an account setup URL and launches then.
    val loginNewResponse = response.toLoginNewResponse(alarmApplication.getSessionInfoAdapter().getHint())
    LoginResponseGuard().setLoginNewResponse(loginNewResponse)
    if (!alarmApplication.isTfaInProgress()) {
      launchLoginActivity(this, 107)
    }
  }

  override fun notifyOutageReported(outageMessage: String) {
    clearRefreshing()
    val dialog = OutageDialogFactory.create(this, outageMessage)
    showFragmentDialog(dialog)
  }

  override fun doRequestFinished(extraData: Bundle) {
    // Keep the progress indicator when the animation should continue.
    if (!extraData.getBoolean("CONTINUE_ANIMATION", false)) {
      hideProgressIndicator()
    }
  }

  /**
   * The activity itself takes no model updates; a subclass that handles some names their
   * request classes.
   */
  override fun isUpdateRelevant(requestClass: String): Boolean = false

  override fun <T : BaseMwsResponse?> handleUpdate(response: T?, extraData: Bundle) {
    // TO BE IMPLEMENTED BY SUBCLASSES
  }

  override fun <T : BaseMwsResponse?> uberPollingSucceeded(response: T?, extraData: Bundle) {
    // TO BE IMPLEMENTED BY SUBCLASSES
  }

  override fun <T : BaseMwsResponse?> uberPollingTimedOut(response: T?, extraData: Bundle) {
    // TO BE IMPLEMENTED BY SUBCLASSES
  }

  override fun handlePollingStarted(extraData: Bundle) {
    // TO BE IMPLEMENTED BY SUBCLASSES
  }

  override fun <T : BaseSessionRequest<*>> handleNoConnection(request: T) {
    // TO BE IMPLEMENTED BY SUBCLASSES
  }

  @Suppress("DEPRECATION")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    val activeContentFragment = activeContentFragment
    // A fragment using the permission delegate gets results through super. Otherwise they go
    // straight to the fragment, and they are dropped when there is none.
    if (activeContentFragment != null && activeContentFragment.usesAndroidPermissionDelegate()) {
      // Let the permission delegate handle the result
      super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    } else {
      // Get the current fragment to notify of the results
      this.activeContentFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
  }

  override fun removeAllFragments(returningToDashboard: Boolean) {
    clearBackStack(returningToDashboard)
  }

  override fun pushFragment(fragmentToPush: AlarmFragment, addToBackStack: Boolean, allowStateLoss: Boolean) {
    // A pushed fragment is attached, not replaced, using the default container.
    attachFragment(fragmentToPush, addToBackStack, allowStateLoss)
  }

  override fun performTransition(transitionId: Int, from: SwitchingSystemFrom) {
    // This activity cannot perform transitions. The call is only logged.
    AlarmLogger.r("Can't launch dashboard from ${javaClass.name}")
  }

  // The web view's navigation routes (ErrorHandler) run on this host as its native views do (NativeViewTransitioner):
  // pushFragment serves both, and a route into a system's native bridge is that system switch (CarsRoute and
  // nativeviews.CarLocation do the same for the cars bridge; the menu types name the same sources).
  override fun popFragment(immediate: Boolean) {
    if (immediate) supportFragmentManager.popBackStackImmediate() else supportFragmentManager.popBackStack()
  }

  override fun openNativeBridge(customerId: Int, menuType: MenuType) {
    performTransition(customerId, SwitchingSystemFrom.valueOf(menuType.name))
  }

  override fun openCustomerLoginMenu(customerId: Int, loginName: String, menuType: MenuType) {
    // This activity cannot switch to another login. The call is only logged.
    AlarmLogger.r("Can't open the login menu from ${javaClass.name}")
  }

  override fun openLiveChat(fromNativeBridge: Boolean) {
    // This activity cannot open live chat. The call is only logged.
    AlarmLogger.r("Can't open live chat from ${javaClass.name}")
  }

  /**
   * Helper method to get a screen orientation integer from the ActivityInfo class based on a Configuration
   * (the value OF a Configuration, aka Configuration.ORIENTATION_LANDSCAPE / PORTRAIT).
   *
   * @param orientation Configuration value that can be landscape, portrait, or other
   */
  @Suppress("DEPRECATION")
  fun getActivityInfoForOrientation(orientation: Int): Int {
    // The USER_ variants fix the orientation but still follow the user's rotation setting within
    // it.
    return when (orientation) {
      Configuration.ORIENTATION_LANDSCAPE -> {
        ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
      }
      Configuration.ORIENTATION_PORTRAIT -> {
        ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
      }
      else -> {
        ActivityInfo.SCREEN_ORIENTATION_USER
      }
    }
  }

  companion object {
    /**
     * These identifiers must stay distinct from 1129 and -1 used by the other dialogs routed
     * through onDialogFinished.
     */
    internal const val ALARM_TFA_LOCKED_OUT_DIALOG = 3
    const val ALARM_TFA_DIALOG = 2
  }
}
