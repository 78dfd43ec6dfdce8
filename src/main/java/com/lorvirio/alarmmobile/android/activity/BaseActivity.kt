package com.lorvirio.alarmmobile.android.activity

import app.core2.AlarmAppContract
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.PowerManager
import android.speech.tts.TextToSpeech
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.fragment.app.FragmentTransaction
import androidx.preference.PreferenceManager

import com.lorvirio.alarmmobile.android.R
import com.lorvirio.alarmmobile.android.feature.optional.apptentive.analytics.AllowsApptentiveInteractions
import com.lorvirio.alarmmobile.android.feature.paneltablet.PanelTabletMainActivity
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.activity.WiFiConfigurationActivity
import com.lorvirio.alarmmobile.android.feature.paneltablet.ui.fragment.WiFiConfigurationFragment
import com.lorvirio.alarmmobile.presentation.feature.securityproviderupdate.ui.GooglePlayServicesResolveDialog
import com.lorvirio.alarmmobile.android.feature.securityproviderupdate.util.SharedPreferenceHelperImpl
import com.lorvirio.alarmmobile.android.feature.video.common.util.VideoSharedPreferenceHelper
import com.lorvirio.alarmmobile.android.fragment.DialogShower
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import com.lorvirio.alarmmobile.model.shared.AlarmException
import com.lorvirio.alarmmobile.android.util.AlarmSnackbarDelegate
import com.lorvirio.alarmmobile.android.util.Connectivity
import com.lorvirio.alarmmobile.android.util.IntentUtils
import app.notifications3.NotificationUtils2
import com.lorvirio.alarmmobile.android.util.UberPollingAnalyticsManager
import com.lorvirio.alarmmobile.android.util.Utils
import app.webview.download.logWebViewError
import com.lorvirio.alarmmobile.android.util.setSecure
import com.lorvirio.alarmmobile.commonui.view.AlarmSnackbar
import app.listener.TouchableView
import com.lorvirio.alarmmobile.android.webservice.listener.AlarmApplication
import com.lorvirio.alarmmobilecore.android.AlarmLifeCycleHandler
import app.dialog.DialogListener
import com.lorvirio.alarmmobile.core.util.BaseLogger
import com.lorvirio.alarmmobile.corewebservice.util.BaseVersionUtils
import com.lorvirio.alarmmobile.core.util.androidpermission.hasAndroidPermissions
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.android.material.snackbar.Snackbar

import app.doorbell.call2.ApptentiveWrapper
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper

abstract class BaseActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener, DialogListener, DialogShower, FragmentOnAttachListener {
    val applicationInstance: AlarmApplication
        get() = alarmApplication

    val alarmApplication: AlarmApplication
        get() = application as AlarmApplication

    /** The application as the contract, under the names the Java screens call. */
    fun getAppContract(): AlarmAppContract = alarmApplication

    fun getAppComponent(): AlarmAppContract = alarmApplication

    /**
     * If the layout has no snackbar_container, one is inflated into android.R.id.content. Later
     * lookups then find that one, so inflation happens once. Returns null when the content view is
     * not a ViewGroup.
     */
    open val snackbarContainer: CoordinatorLayout?
        get() {
            var coordinatorLayout = findViewById<CoordinatorLayout?>(R.id.snackbar_container)

            if (coordinatorLayout == null) {
                val contentView = findViewById<View?>(android.R.id.content)

                if (contentView is ViewGroup) {
                    // With a root given, View.inflate returns the root, so the container is looked
                    // up inside it.
                    val inflatedContainer = View.inflate(this, R.layout.snackbar_container_view, contentView)
                    coordinatorLayout = inflatedContainer.findViewById<CoordinatorLayout?>(R.id.snackbar_container)
                }
            }

            return coordinatorLayout
        }

    /**
     * Used for fragment results.
     */
    var fragmentResults: Bundle? = null

    /**
     * **true** after the instance state was saved, until the next [onResume].
     */
    var isDestroyedBySystem: Boolean = false
        private set

    private var secure = false
    private var toastStillRunning = false
    private var lastToast: Toast? = null

    protected var passcodeEntered: Boolean = false
    protected var passcodeResultProcessed: Boolean = false
    private var retryProviderInstall: Boolean = false

    private var snackbar: AlarmSnackbar? = null
    private var snackbarDelegate: AlarmSnackbarDelegate? = null

    private var textToSpeech: TextToSpeech? = null

    var touchEventObserver : TouchableView? = null

    var canClick: Boolean = true

    /**
     * A map of view tags to whether they have the keep screen on flags set. If any flags are set,
     * keep screen on.
     */
    private var keepScreenOnFlags = HashMap<String, Boolean>()

    protected open val isSecure: Boolean
        get() = secure

    private val isAccessibilityEnabled: Boolean
        get() = (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

    /**
     * The same intent restarts the activity with its original extras.
     */
    fun restart() {
        finish()
        startActivity(intent)
    }

    private fun doWebViewDarkModeAppCompat100BugWorkAround() {
        if (BaseVersionUtils.isVersionAtLeast10()) {
            try {
                // A throwaway WebView created before super.onCreate() works around a dark mode issue.
                WebView(this)
            } catch (e: Exception) {
                logWebViewError(e)
                BaseLogger.w(e, "WebViewDarkModeAppCompat100BugWorkAround failed: " + e.message)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        snackbarDelegate = AlarmSnackbarDelegate()

        // Must run before super.onCreate. The snackbar delegate is created first as well, so it
        // exists before any callback that super.onCreate triggers.
        doWebViewDarkModeAppCompat100BugWorkAround()

        super.onCreate(savedInstanceState)

        BaseLogger.v("onCreate=" + localClassName)

        initShakeGestureDetector()

        window.setSecure(isSecure)

        if (savedInstanceState != null) {
            this.fragmentResults = savedInstanceState.getBundle("FRAGMENT_RESULTS")
            // A missing entry, or one that is not a HashMap, falls back to an empty map, which
            // means no tag keeps the screen on.
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            this.keepScreenOnFlags = savedInstanceState.getSerializable("EXTRA_KEEP_SCREEN_ON_FLAGS") as? HashMap<String, Boolean>
                ?: HashMap<String, Boolean>()
        }

        // The result arrives on this activity through onProviderInstalled or
        // onProviderInstallFailed.
        ProviderInstaller.installIfNeededAsync(this,this)

        setupApptentiveEngagementSupport()
    }

    /**
     * The content view is set by now: an edge-to-edge screen's views take up the system bars'
     * insets as its [createInsetsDelegate] says.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        createInsetsDelegate()?.let { WindowInsetsHelper.configureWindow(this, it) }
    }

    /**
     * The views of this screen that take up the system bars' insets; null keeps the window fitted
     * to the bars.
     */
    protected open fun createInsetsDelegate(): PanelTabletDelegate? = null

    /**
     * Applies the insets now, as [createInsetsDelegate] says (onPostCreate applies them again; applying twice does not add up).
     */
    fun applyInsets() = WindowInsetsHelper.configureWindow(this, createInsetsDelegate())

    override fun onStart() {
        super.onStart()
        BaseLogger.v("onStart=" + localClassName)

        if (isAccessibilityEnabled) {
            initializeTextToSpeech()
        }
        setupApptentiveEngagementSupport()
        if (shouldCheckWiFiNetworkConnectivityState()) {
            checkWiFiNetworkConnectivityState()
        }
    }

    // A started activity's result reaches the activity's handleActivityResult, which its screens override.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        handleActivityResult(requestCode, resultCode, data)
    }

    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onResume() {
        super.onResume()
        isDestroyedBySystem = false

        BaseLogger.v("onResume=" + localClassName)

        registerShakeGestureListener()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        BaseLogger.v("onResumeFragments=" + localClassName)
    }

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        BaseLogger.v("onAttachFragment=" + localClassName)
    }

    override fun onPostResume() {
        super.onPostResume()
        BaseLogger.v("onPostResume=" + localClassName)
        isSleeping = false
        // Paired with removeActivity in onPause, so the count covers only resumed activities.
        alarmApplication.addActivity()

        // Set only by the Play Store result, so the install is retried at most once per return
        // from the store. The flag is then reset whatever the outcome.
        if (retryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }

        this.retryProviderInstall = false
    }

    override fun onPause() {
        super.onPause()
        BaseLogger.v("onPause=" + localClassName)
        unregisterShakeGestureListener()
        alarmApplication.removeActivity()

        val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager

        // When the screen is off, the next shouldLaunchPasscodeActivity call asks for the passcode
        // again, because both isSleeping and the cleared passcodeEntered point that way.
        if (powerManager != null && !powerManager.isScreenOn) {
            isSleeping = true
            passcodeEntered = false
        }
    }

    override fun onStop() {
        super.onStop()

        if (textToSpeech != null) {
            textToSpeech!!.stop()
            textToSpeech!!.shutdown()
            textToSpeech = null
        }

        BaseLogger.v("onStop=" + localClassName)

        // Camera selections made while the activity was visible are saved each time it stops.
        this.alarmApplication.localCameraSettingsManager.saveCameraSettings()

        // onStart of the next activity can run before this onStop. Clearing only when the context
        // still points here keeps the newer activity's value.
        if (UberPollingAnalyticsManager.context == this) {
            UberPollingAnalyticsManager.context = null
        }
    }

    override fun onDestroy() {
        BaseLogger.v("onDestroy=" + localClassName)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Dummy entry always kept in the saved state as a workaround.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")

        // fragmentResults may be null. Then onCreate reads it back as null.
        outState.putBundle("FRAGMENT_RESULTS", this.fragmentResults)
        outState.putSerializable("EXTRA_KEEP_SCREEN_ON_FLAGS", keepScreenOnFlags)
        // Stays true until onResume resets it. Code can read it to tell a save-state teardown from
        // a normal finish.
        this.isDestroyedBySystem = true
        super.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Any result code other than 10, 12 or 13 leaves the passcode state unchanged.
     */
    private fun handlePasscodeActivityResult(resultCode: Int) {
        BaseLogger.v("handlePasscodeActivityResult resultCode=$resultCode")
        when (resultCode) {
            10 -> onPasscodeAccepted()
            12 -> onPasscodeCanceled()
            13 -> onPasscodeDismissed()
        }
    }

    fun onPasscodeAccepted() {
        passcodeResultProcessed = true
        passcodeEntered = true
    }

    open fun onPasscodeDismissed() {
        logout()
    }

    /**
     * @param resultCode Result code that returns back to Android from the Google Play browser activity.
     */
    private fun onGooglePlayStoreActivityResult(resultCode: Int) {
        BaseLogger.v("onGooglePlayStoreActivityResult resultCode=$resultCode")
        this.retryProviderInstall = true
    }

    /**
     * On 12 and newer, logout waits until the non-cancelable dialog (request 121) is confirmed in
     * onDialogFinished. Older versions show a toast and log out at once.
     */
    private fun showLogoutMessage(session: String) {

        if (BaseVersionUtils.isVersionAtLeast12()) {
            showFragmentDialog(
                AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, 121)
                    .message(session)
                    .positiveButton(R.string.okay)
                    .cancelable(false)
                    .build()
            )
        } else {
            showToastFromBackground(session, true, Toast.LENGTH_LONG)
            logout()
        }
    }

    open fun onPasscodeCanceled() {
        exitApp()
    }

    /**
     * Shows the given [androidx.fragment.app.DialogFragment] in a new transaction, replacing any
     * dialog fragment that is currently shown. Nothing is shown if [shouldShowDialog] is false.
     *
     * @param fragment The `DialogFragment` to be displayed in the `Transaction`.
     */
    override fun showFragmentDialog(fragment: DialogFragment?) {
        // A null fragment, or a state in which no transaction may be committed, shows nothing.
        if (fragment == null || !shouldShowDialog()) {
            return
        }

        // Create a FragmentTransaction to show the dialogFragment
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()

        // remove any existing dialogFragments and then show the newly created one.
        val existing: Fragment? = getSupportFragmentManager().findFragmentByTag(BaseActivity.Companion.FRAGMENT_DIALOG_TAG)

        // Removal and show share one transaction, so at most one dialog exists under
        // FRAGMENT_DIALOG_TAG.
        if (existing != null) {
            transaction.remove(existing)
        }

        fragment.show(transaction, BaseActivity.Companion.FRAGMENT_DIALOG_TAG)
    }

    /**
     * Since dialogs require that an activity can commit a nonStateSaved transaction, we want to
     * disable showing the dialog if the activity is finishing.
     *
     * @return **true** if a fragment transaction may be committed, the activity is not finishing
     * and the application is visible or in the foreground.
     */
    protected fun shouldShowDialog(): Boolean {
        return shouldAttemptFragmentTransaction() && !this.isFinishing
                && AlarmLifeCycleHandler.isApplicationVisibleOrInForeground()
    }

    /**
     * Removes the active dialog fragment from its FragmentManager only if the activity is not
     * finishing.
     */
    open fun dismissActiveDialog() {
        // commitAllowingStateLoss lets the dialog be removed even after the state was saved.
        if (!this.isFinishing) {
            val fragment: Fragment? = getSupportFragmentManager().findFragmentByTag(BaseActivity.Companion.FRAGMENT_DIALOG_TAG)

            if (fragment != null) {
                supportFragmentManager
                        .beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
            }
        }
    }

    /**
     * User has chosen to cancel the connection retry request
     */
    fun notifyOnRetryDialogCanceled(requestClassName: String) {
        alarmApplication.notifyOnRetryDialogCanceled(requestClassName)
    }

    /**
     * User has chosen to retry the connection request
     */
    fun notifyOnRetryDialogConfirmed(requestClassName: String) {
        alarmApplication.notifyOnRetryDialogConfirmed(requestClassName)
    }

    /**
     * The map records which tags want the screen on. The window flag is touched on the UI thread
     * because callers may be on other threads.
     */
    fun setKeepScreenOn(tag: String) {
        keepScreenOnFlags[tag] = true

        runOnUiThread(Runnable {
            BaseLogger.v("Setting keep screen on flag")
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        })
    }

    /**
     * Tags "a" and "b" set, then "a" cleared: the screen stays on. Clearing "b" as well turns the
     * flag off. Clearing an unknown tag only stores false.
     */
    fun clearKeepScreenOn(tag: String) {
        keepScreenOnFlags[tag] = false

        if (!shouldKeepScreenOn()) {
            runOnUiThread(Runnable {
                BaseLogger.v("Clearing keep screen on flag")
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            })
        }
    }

    private fun shouldKeepScreenOn(): Boolean {
        return keepScreenOnFlags.values.contains(true)
    }

    /**
     * Calls InputMethodManager to hide the keyboard
     */
    fun hideKeyboard() {
        try {
            val view = currentFocus
            if (view != null) {
                val service = getSystemService(Context.INPUT_METHOD_SERVICE)
                val imm = service as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        } catch (ex: Exception) {
            BaseLogger.w(ex, "Error hiding keyboard")
        }
    }

    /**
     * The observer only watches. The event always continues to super.dispatchTouchEvent. Example:
     * a view at (100, 200) sized 50x40 gives the rect (100, 200, 150, 240), and Rect.contains
     * excludes the right and bottom edges.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchEventObserver?.let {
            val location: IntArray = IntArray(2)
            it.view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val w = it.view.width
            val h = it.view.height
            val viewRect = Rect(x, y, (x + w), (y + h))
            val touchedOnes = viewRect.contains(ev.rawX.toInt(), ev.rawY.toInt())
            it.dispatchTouch(ev, touchedOnes)
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun buildGrantResults(permissions: Array<String>): IntArray {
        val grantResults: MutableList<Int> = ArrayList(permissions.size)
        permissions.forEach {
            grantResults.add(PackageManager.PERMISSION_GRANTED)
        }

        return grantResults.toIntArray()
    }

    /**
     * When every permission is already held, onRequestPermissionsResult is called directly, so
     * callers handle a single path. For two permissions it gets [GRANTED, GRANTED].
     */
    fun requestAndroidPermissions(requestCode: Int, permissions: Array<String>) {
        if (hasAndroidPermissions(permissions)) {
            onRequestPermissionsResult(requestCode, permissions, buildGrantResults(permissions))
        } else {
            requestPermissions(permissions, requestCode)
        }
    }

    /**
     * @return **true** if the user has not entered their passcode yet and the passcode activity should be launched,
     * **false** otherwise.
     */
    protected open fun shouldLaunchPasscodeActivity(): Boolean {
        // If the user has successfully entered his passcode then we should
        // not launch the passcode activity again.
        if (passcodeEntered) {
            return false
        }

        // An empty passcode marks the passcode as entered, so later calls return false without
        // reading the session again.
        try {
            val passcode = alarmApplication.sessionInfoAdapter.groupId

            // If there is no passcode set then don't launch passcode screen.
            if (passcode.isEmpty()) {
                passcodeEntered = true
                return false
            }
        }
        // If there's a AlarmException then show a logout message.
        catch (e: AlarmException) {
            // After the logout message, the method still falls through to the sleeping/background
            // check below.
            val message: String = getString(R.string.passcode_toast_unexpected_error)
            showLogoutMessage(message)
        }

        // If the app was sleeping, means we should auth for passcode. Or if the app is in the background, then we
        // should too.
        return isSleeping || alarmApplication.isTaskInBackground
    }

    fun showToastFromBackground(@StringRes resId: Int) {
        if(BaseVersionUtils.isVersionAtLeast12()) {
            showSnackbar(resId)
        } else {
            showToastFromBackground(getString(resId), true, Toast.LENGTH_LONG)
        }
    }

    fun showToastFromBackground(@StringRes resId: Int, container: CoordinatorLayout?) {
        if(BaseVersionUtils.isVersionAtLeast12()) {
            showSnackbar(resId, container)
        } else {
            showToastFromBackground(getString(resId))
        }
    }

    fun showAlarmSnackbar(@StringRes resId: Int) {
        showQueuedAlarmSnackBar(getString(resId), Snackbar.LENGTH_LONG, null)
    }

    /**
     * Shows the message as a snackbar on newer versions, otherwise as a long toast.
     *
     * @param message The message to be shown.
     */
    fun showToastFromBackground(message: String) {
        if(BaseVersionUtils.isVersionAtLeast12()) {
            showSnackbar(message)
        } else {
            showToastFromBackground(message, true, Toast.LENGTH_LONG)
        }
    }

    fun showAlarmSnackbar(message: String) {
        showQueuedAlarmSnackBar(message, Snackbar.LENGTH_LONG, null)
    }

    /**
     * On 12 and newer appInForeground is not used.
     */
    fun showToastFromBackground(@StringRes resId: Int, appInForeground: Boolean) {
        if(BaseVersionUtils.isVersionAtLeast12()) {
            showSnackbar(resId)
        } else {
            showToastFromBackground(getString(resId), appInForeground, Toast.LENGTH_LONG)
        }
    }

    /**
     * Shows a toast. May be called from any thread.
     *
     * @param message      The message to be shown.
     * @param shouldGenerateNotification **true** to show the toast even if the previous one is still visible.
     * @param toastDuration The toast duration.
     */
    fun showToastFromBackground(message: String?, shouldGenerateNotification: Boolean, toastDuration: Int) {
        // Might be called from another thread
        runOnUiThread(Runnable {
            // With shouldGenerateNotification true the toast always shows. Otherwise it is skipped while the
            // previous one is still visible.
            if (shouldGenerateNotification || !this.isToastStillRunning) { // No toasts running, or we want the toast even if one is still shown
                val toast = Toast.makeText(this@BaseActivity, message, toastDuration)

                // Toast.Callback exists from Android 11. Below that, isToastStillRunning checks
                // the last toast's view instead.
                if (BaseVersionUtils.isVersionAtLeast11()) {
                    toast.addCallback(ToastCallback())
                }

                toast.show()
                lastToast = toast
            }
        })
    }

    private val isToastStillRunning: Boolean
        get() {
            if (BaseVersionUtils.isVersionAtLeast11()) {
                return toastStillRunning
            } else if (lastToast != null) {
                @Suppress("DEPRECATION")
                val lastToastView = lastToast!!.view
                // View is still on the window
                if (lastToastView != null && lastToastView.windowVisibility == View.VISIBLE) {
                    return true
                }
            }

            return false
        }

    fun cancelLastToast() {
        if (lastToast != null) {
            lastToast!!.cancel()
        }
    }

    /**
     * Shows a queued snack bar. May be called from any thread.
     *
     * @param resId stringID to message to be shown
     */
    fun showSnackbar(@StringRes resId: Int) {
        val message = resources.getString(resId)
        showSnackbar(message)
    }

    fun showSnackbar(@StringRes resId: Int, container: CoordinatorLayout?) {
        showQueuedAlarmSnackBar(getString(resId), Snackbar.LENGTH_LONG, container)
    }

    /**
     * An explicit container wins over snackbarContainer. When neither exists the message is
     * dropped. The work is posted to the UI thread because the lookup may inflate views.
     */
    private fun showQueuedAlarmSnackBar(message: String, duration: Int, container: CoordinatorLayout?) {
        // Might be called from another thread
        runOnUiThread(Runnable {
            val snackbarContainer = container ?: this@BaseActivity.snackbarContainer

            if (snackbarContainer == null) {
                return@Runnable
            }

            snackbarDelegate?.showQueuedAlarmSnackBar(message, duration, snackbarContainer)
        })
    }

    /**
     * Example: a view 900 px tall under a 1600 px root gives 0.5625, which is below 0.75, so the
     * keyboard counts as shown.
     */
    protected fun isKeyboardShown(rootView: View?): Boolean {
        rootView?.let {
            // The view shrinks below three quarters of the root view's height while the keyboard is shown.
            return it.height * 1.0f / it.rootView.height < 0.75f
        }

        return false
    }

    /**
     * Shows a queued snack bar. May be called from any thread.
     *
     * @param message The message to be shown.
     */
    fun showSnackbar(message: String) {
        showQueuedAlarmSnackBar(message, Snackbar.LENGTH_LONG, null)
    }

    /**
     * Unlike the other overloads this one is not queued. It is the only one stored in snackbar, so
     * dismissSnackbar affects only snackbars shown here.
     */
    @SuppressLint("WrongConstant")
    fun showSnackbar(@StringRes messageResId: Int, @StringRes actionResId: Int,
                     listener: View.OnClickListener?) {
        val container = snackbarContainer ?: return

        snackbar = AlarmSnackbar.make(container, messageResId, Snackbar.LENGTH_LONG)
                .setActionTextColor(alarmApplication.brandingManager.accentColor)
                .setAction(actionResId, listener)

        snackbar?.show()
    }

    /**
     * Dismiss the [AlarmSnackbar] if it is present.
     */
    fun dismissSnackbar() {
        val currentSnackbar = this.snackbar
        if (currentSnackbar != null && currentSnackbar.isShown) {
            currentSnackbar.dismiss()
        }
    }

    fun clearFragmentResults() {
        this.fragmentResults = null
    }

    /**
     * Pops the top entry off the fragment back stack.
     */
    open fun finishFragment() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Pops up to [count] entries off the fragment back stack.
     *
     * @param count the number of back stack entries to pop
     */
    open fun finishFragment(count: Int) {
        val fragmentManager = supportFragmentManager
        // Example: count 5 with 2 back stack entries pops 2. A count of zero or less pops nothing.
        // Each popBackStack call queues one asynchronous pop.
        val popCount = count.coerceAtMost(fragmentManager.backStackEntryCount)

        for (i in 0..<popCount) {
            fragmentManager.popBackStack()
        }
    }

    protected fun exitApp() {
        launchLoginActivity(this, 104)
    }

    /**
     * This activity finishes after the login screen is started, so back does not return here.
     */
    fun launchLoginActivity(context: Context, actionCode: Int) {
        startActivity(IntentUtils.createLoginIntentWithAction(context, actionCode))
        finish()
    }

    /**
     * The result is a login intent carrying all of the given intent's extras.
     */
    fun finishActivityWithResultAndIntent(context: Context, resultCode: Int, intent: Intent) {
        val loginIntent = IntentUtils.createLoginIntent(context)
        loginIntent.putExtras(intent)
        this.setResult(resultCode, loginIntent)
        finish()
    }

    fun launchLoginActivity(context: Context, actionCode: Int, actionExtras: String) {
        val intent = IntentUtils.createLoginIntentWithAction(context, actionCode)
        intent.putExtra("ACTION_CODE_EXTRAS", actionExtras)
        startActivity(intent)
        finish()
    }

    /** Starts [intent] through [launcher], which hands its result back to the launcher's owner. */
    fun launchActivityForResult(launcher: ActivityResultLauncher<Intent>, intent: Intent) = launcher.launch(intent)

    fun launchActivity(activityClass: Class<*>, bundle: Bundle?) {
        val intent = Intent(this, activityClass)
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    /**
     * Local filters and the thermostat selection are cleared before the session.
     * launchLoginActivity then finishes this activity.
     */
    open fun logout() {
        BaseLogger.i("Logging out customer: " + alarmApplication.selectedCustomerId)
        clearSelectedThermostat()
        clearHistoryFilters()
        clearVideoFilterData()
        alarmApplication.clearSession(true)
        alarmApplication.setShowGreeting(false)
        launchLoginActivity(this, 105)
    }

    fun logoutWithMessage(@StringRes resId: Int) {
        showLogoutMessage(getString(resId))
    }

    fun clearSelectedThermostat() {
        alarmApplication.sessionInfoAdapter.commit()
    }

    fun clearVideoFilterData() {
        VideoSharedPreferenceHelper.clearFiltersData(this)
    }

    fun clearHistoryFilters() {
        val editor = PreferenceManager.getDefaultSharedPreferences(this).edit()

        if (editor != null) {
            editor.remove(HISTORY_FILTER_TIME_FRAME)
            editor.remove(HISTORY_FILTER_EVENT_TYPES)
            editor.commit()
        }
    }

    /**
     * onStart can run many times. The guard keeps a single engine, which onStop shuts down and
     * nulls.
     */
    private fun initializeTextToSpeech() {
        if (this.textToSpeech != null) {
            return
        }

        this.textToSpeech = TextToSpeech(alarmApplication.context) { i ->
            //Finished initializing
            if (i == TextToSpeech.SUCCESS) {
                // The init callback can arrive after onStop has already nulled the engine.
                if (textToSpeech != null) {
                    try {
                        @Suppress("DEPRECATION")
                        val result: Int? = textToSpeech?.setLanguage(resources.configuration.locale)
                        if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            BaseLogger.v("Cannot speak this language. Language not supported.")
                        }
                    } catch (e: Exception) {
                        BaseLogger.e(e, "Error in TTS")
                    }
                } else {
                    BaseLogger.v("TextToSpeech not enabled.")
                }
            } else {
                BaseLogger.v("TextToSpeech did not initialize. TextToSpeech FAILURE")
            }
        }
    }

    /**
     * Does nothing when accessibility is off or after onStop. QUEUE_FLUSH drops anything still
     * waiting to be spoken.
     */
    fun speak(message: String?) {
        @Suppress("DEPRECATION")
        textToSpeech?.speak(message, TextToSpeech.QUEUE_FLUSH, null)
    }

    /**
     * @param id    The camera's MAC address to set.
     * @param view The view index.
     */
    fun setSelectedLiveCameraMac(view: Int, id: String) {
        alarmApplication.localCameraSettingsManager.setLastLiveCameraSelectedMac(view, id)
    }

    fun setSelectedLiveCameraGroupId(view: Int, id: String, isFavoriteGroup: Boolean) {
        alarmApplication.localCameraSettingsManager.setLastLiveCameraGroupSelectedId(view, id, isFavoriteGroup)
    }

    fun getSelectedContinuousCameraMac(viewIndex: Int, macAddress: String): String? {
        return alarmApplication.localCameraSettingsManager.getLastContinuousCameraSelectedMac(viewIndex, macAddress)
    }

    fun setSelectedContinuousCameraMac(view: Int, id: String) {
        alarmApplication.localCameraSettingsManager.setLastContinuousCameraSelectedMac(view, id)
    }

    /**
     * Keeps toastStillRunning in step with the visible toast for isToastStillRunning on Android 11
     * and newer.
     */
    private inner class ToastCallback : Toast.Callback() {
        override fun onToastShown() {
            super.onToastShown()
            toastStillRunning = true
        }

        override fun onToastHidden() {
            super.onToastHidden()
            if (lastToast != null) {
                lastToast!!.removeCallback(this)
            }

            toastStillRunning = false
        }
    }

    /**
     * Notification id 1 is the one posted by onProviderInstallFailed, so a later successful
     * install removes the outdated-services notice.
     */
    override fun onProviderInstalled() {
        NotificationUtils2.cancelNotification(1, null)
    }

    /**
     * A recoverable error with a recovery intent gets a notification (id 1) and a dialog. The
     * dialog's choice returns through onDialogFinished with
     * REQUEST_CODE_PROVIDER_INSTALLER_GOOGLE_PLAY_SERVICES. Every other path ends in
     * onProviderInstallerSkipped.
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        if (shouldCheckForGooglePlayServices()) {
            // Get the GoogleApi (Google Play Services) instance
            val googleApi = GoogleApiAvailability.getInstance()

            // If the error is recoverable and recoveryIntent exists, handle the recovery
            if (recoveryIntent != null && googleApi.isUserResolvableError(errorCode)) {
                // Create a pending intent
                val errorPendingIntent = googleApi.getErrorResolutionPendingIntent(
                    this, errorCode, REQUEST_CODE_PROVIDER_INSTALLER_GOOGLE_PLAY_SERVICES
                )

                // Create a local notification to notify the user
                NotificationUtils2.sendNotificationWithIntent(
                    getString(R.string.google_play_services_outdated),
                    getString(R.string.google_play_services_updated_disclaimer),
                    errorPendingIntent, 0, alarmApplication.selectedCustomerId,
                    1
                )

                // Show a dialog that lets the user resolve the problem.
                showFragmentDialog(GooglePlayServicesResolveDialog.newInstance(listenerTag, recoveryIntent))

            } else {
                // If the error is not recoverable, then inform the user.
                showToastFromBackground(resources.getString(R.string.google_play_services_unavailable_message))

                // Invoke onProviderInstallerSkipped method
                onProviderInstallerSkipped()
            }
        } else {
            // Skip getting the latest security provider
            onProviderInstallerSkipped()
        }
    }

    open fun onProviderInstallerSkipped() {}

    /**
     * 124 opens the Play Store from the launchIntent stored in the dialog's "extra_args" bundle,
     * and 125 skips the update. Request 111 with result 1 opens storage settings on 11 and newer.
     * Request 121 with result 1 is the logout dialog from showLogoutMessage. Other combinations
     * are ignored.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_PROVIDER_INSTALLER_GOOGLE_PLAY_SERVICES) {
            when (resultCode) {
                // The user chose to update Google Play services
                124 -> {
                    val bundle: Bundle? = if (data != null) data.getBundleExtra("extra_args") else null
                    var googlePlayStoreLaunchIntent: Intent? = null

                    // The typed getParcelable overload exists from API 33. Older versions need the
                    // deprecated untyped call.
                    if (BaseVersionUtils.isVersionAtLeast13()) {
                        bundle?.getParcelable("launchIntent", Intent::class.java)?.let {
                            googlePlayStoreLaunchIntent = it
                        }
                    } else {
                        @Suppress("DEPRECATION")
                        bundle?.getParcelable<Intent>("launchIntent")?.let {
                            googlePlayStoreLaunchIntent = it
                        }
                    }

                    googlePlayStoreLaunchIntent?.let {
                        googlePlayStoreResultLauncher.launch(it)
                    }
                }

                // The user chose to skip the update
                125 -> onProviderInstallerSkipped()
            }
        } else if (requestCode == 111) {
            if (resultCode == 1 && BaseVersionUtils.isVersionAtLeast11()) {
                goToStorageSettings()
            }
        } else if(requestCode == 121 && resultCode == 1) {
            logout()
        }
    }

    /**
     * If the app-specific storage screen cannot be opened, the general storage settings are used
     * instead.
     */
    private fun goToStorageSettings() {
        try {
            // First try and go to the storage settings of the app.
            startActivity(IntentUtils.createOpenAppStorageSettingsIntent(this))
        } catch (e: Exception) {
            startActivity(IntentUtils.createOpenStorageSettingsIntent())
        }
    }

    /**
     * canonicalName is null for anonymous and local classes, which then get an empty tag.
     */
    override fun getListenerTag(): String {
        return this.javaClass.canonicalName ?: ""
    }

    /**
     * Register or unregister current active Activity for the Apptentive engagement system depending
     * on whether the Activity supports such interactions.
     */
    private fun setupApptentiveEngagementSupport() {
        // Runs in both onCreate and onStart, so an activity that becomes visible again registers
        // itself again.
        ApptentiveWrapper.setEnabled(this is AllowsApptentiveInteractions)
        UberPollingAnalyticsManager.context = this
    }

    @Suppress("DEPRECATION")
    fun setSystemUiVisibilityFlags(flags: Int) {
        val decorView = window.decorView
        Utils.isDarkThemeActive(resources)
        // A black toolbar text color needs dark status bar icons, so the light status bar flag is
        // added.
        decorView.systemUiVisibility =
            if (alarmApplication.brandingManager.toolbarTextColor == Color.BLACK) {
                flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                flags
            }
    }

    @Suppress("DEPRECATION")
    open fun setSystemUiVisibility() {
        // Re-applies the current flags so the status bar icon color follows the branding.
        setSystemUiVisibilityFlags(window.decorView.systemUiVisibility)
    }

    /**
     * @return **true** if the user was not warned yet, the warning is enabled and the device is not a Fire TV.
     */
    private fun shouldCheckForGooglePlayServices(): Boolean {
        // The user is warned at most once, only while the preference allows it, and never on Fire
        // TV.
        return !alarmApplication.wasUserWarnedAboutGooglePlayServices()
                && SharedPreferenceHelperImpl(
            PreferenceManager.getDefaultSharedPreferences(this.applicationContext)).shouldShowGooglePlayServicesWarning()
                && !BaseVersionUtils.isFireTv(this.applicationContext)
    }

    private fun checkWiFiNetworkConnectivityState() {
        val isConnectedWifi = Connectivity.isConnectedWifi(this)
        val isOnWiFiConfigurationActivity = this is WiFiConfigurationActivity
        val isOnWiFiConfigurationFragment = (this is PanelTabletMainActivity
                && this.activeContentFragment is WiFiConfigurationFragment)

        // The Wi-Fi configuration screen is never launched from itself or from its fragment, which
        // would otherwise open it again in a loop.
        if (!isConnectedWifi && !isOnWiFiConfigurationActivity && !isOnWiFiConfigurationFragment) {
            val intent = Intent(this, WiFiConfigurationActivity::class.java)
            startActivity(intent)
        }
    }

    private fun initShakeGestureDetector() {}

    private fun registerShakeGestureListener() {}

    private fun shouldCheckWiFiNetworkConnectivityState(): Boolean {
        return false
    }

    private fun unregisterShakeGestureListener() {}

    @JvmOverloads
    fun attachFragment(containerId: Int, fragment: Fragment?, addToBackstack: Boolean, replace: Boolean, tag: String?, setPrimaryNavigation: Boolean = false) {
        if (fragment == null) {
            // Nothing we can do with a null fragment.
            // Return gracefully to avoid further processing
            return
        }

        // Skip when a fragment transaction can't be committed safely.
        if (!shouldAttemptFragmentTransaction()) {
            BaseLogger.w("$tag was not attached")
            return
        }
        BaseLogger.v("Attaching new fragment: $tag")
        val ft = supportFragmentManager.beginTransaction()

        // Replace the existing fragment in the container
        if (replace) {
            ft.replace(containerId, fragment, tag)
        }
        // Otherwise add it to the container
        else {
            ft.add(containerId, fragment, tag)
        }

        // Reordering is allowed only for back stack transactions.
        if (addToBackstack) {
            ft.addToBackStack(tag)
            ft.setReorderingAllowed(true)
        }

        if (setPrimaryNavigation) {
            ft.setPrimaryNavigationFragment(fragment)
        }

        commitFragmentTransaction(ft, false)
    }

    /**
     * The host can commit a fragment transaction only as long as the fragment manager's state is
     * neither saved nor destroyed.
     *
     * @return boolean whether it is safe to commit a fragment transaction.
     */
    protected fun shouldAttemptFragmentTransaction(): Boolean {
        // A commit after state save throws, and one after destruction cannot apply.
        return !supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed
    }

    /**
     * Commits the fragment transaction. There are two ways to perform this task:
     * 1. [androidx.fragment.app.FragmentTransaction.commitNow] will perform the operation immediately.
     * 2. [androidx.fragment.app.FragmentTransaction.commit] not necessarily immediately.
     *
     * @param ft The FragmentTransaction to be committed.
     * @param isSynchronous **true** to synchronously update the view-hierarchy immediately, **false** if not.
     */
    protected fun commitFragmentTransaction(ft: FragmentTransaction, isSynchronous: Boolean) {
        // commitNow cannot be used on a transaction added to the back stack, so attachFragment
        // always passes false.
        if (isSynchronous) {
            ft.commitNow()
        } else {
            ft.commit()
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity reaches STARTED, which
     * AndroidX requires. A passcode result then reaches handlePasscodeActivityResult even after
     * the activity has been recreated.
     */
    protected val passcodeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.handlePasscodeActivityResult(result.resultCode)
        }

    /**
     * Registered at construction for the same reason as passcodeResultLauncher. Its result sets
     * retryProviderInstall, and onPostResume retries the provider install once when that flag is
     * set.
     */
    private val googlePlayStoreResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            this.onGooglePlayStoreActivityResult(result.resultCode)
        }

    companion object {
        private const val HISTORY_FILTER_TIME_FRAME = "event_history_time_frame"
        private const val HISTORY_FILTER_EVENT_TYPES = "event_history_event_types"
        private const val FRAGMENT_DIALOG_TAG: String = "FRAGMENT_DIALOG"
        const val REQUEST_CODE_PROVIDER_INSTALLER_GOOGLE_PLAY_SERVICES: Int = 123
        /**
         * Shared by every BaseActivity instance. onPause of whichever activity sees the screen off
         * sets it, and the next onPostResume of any activity clears it.
         */
        private var isSleeping = false
    }
}
