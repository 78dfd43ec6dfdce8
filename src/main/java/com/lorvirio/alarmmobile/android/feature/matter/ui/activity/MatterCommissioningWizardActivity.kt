/*
 * Hosts a Matter commissioning wizard that shows one fragment per step in the fragment container,
 * while a presenter decides which step comes next. The presenter drives the screen through the
 * view methods: showing steps, scheduling timers and toggling the cancel button. The activity
 * passes user actions back to the presenter: cancel, Back, dialog results and request errors. Two
 * lifecycle-scoped coroutine jobs hold a per-step timeout and a wizard-wide warning timer.
 * Presenter state goes through the instance-state bundle, and onViewAttached runs only on a start
 * that follows a creation without saved state.
 */
package com.lorvirio.alarmmobile.android.feature.matter.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.lifecycleScope
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.http.HttpException2
import app.insets.InsetConfig
import app.insets.InsetType
import app.insets.PanelTabletDelegate
import app.insets.WindowInsetsHelper
import app.module2.ModuleAccessor
import app.resources2.StringResources
import app.resources2.ViewIds
import app.res.StringRes
import app.security.WebRequest
import app.threading.MainThreadHandler2
import app.ui.binding2.MatterCommissioningWizardBinding
import dialogs.DialogFactory
import app.util2.WhatsNewHelper
import app.util4.DeviceInfo
import branding.BrandingDelegate
import com.lorvirio.alarmmobile.android.activity.AlarmMvpFragmentActivity
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.CommissioningWizardFragmentFactory
import com.lorvirio.alarmmobile.android.feature.matter.businessobject.MatterCommissioningWizardStep
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterCommissioningWizardPresenter
import com.lorvirio.alarmmobile.android.feature.matter.presenter.MatterCommissioningWizardPresenterImpl
import com.lorvirio.alarmmobile.android.feature.matter.ui.view.MatterCommissioningWizardView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.commonui.view.ActionBarItem
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import commissioning.FabricNodeHandler
import events.history.DialogTarget
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.EnumSet

@StabilityInferred(parameters = 0)
class MatterCommissioningWizardActivity : AlarmMvpFragmentActivity<FabricNodeHandler, MatterCommissioningWizardView, MatterCommissioningWizardPresenter>(),
    MatterCommissioningWizardView {

    companion object

    private lateinit var binding: MatterCommissioningWizardBinding

    /**
     * Holds the latest per-step timeout job; every step shown through onStepEntered or
     * showStepWithBackStack cancels it, so an earlier step's timer cannot fire after the user has
     * moved on.
     */
    private var stepTimeoutJob: Job? = null
    /**
     * Holds the wizard-wide warning job; step changes leave it running, and in this class only
     * reset cancels it.
     */
    private var commissioningTimeoutJob: Job? = null

    /**
     * True only when the activity was created without saved state, and cleared by the first
     * onStart, so onViewAttached is not repeated after returning from the background or after
     * recreation.
     */
    private var isFirstStart: Boolean = false

    private val stepFragmentMapper: CommissioningWizardFragmentFactory = CommissioningWizardFragmentFactory()
    /**
     * Returning false for every request class means no update request counts as relevant to this
     * screen.
     */
    override fun isUpdateRelevant(requestClass: String): Boolean {
        return false
    }

    public override fun createPresenter(): MatterCommissioningWizardPresenterImpl =
        MatterCommissioningWizardPresenterImpl(
            application = alarmApplication,
            msaManager = SystemGroupStoreDelegate(),
            requestProcessor = SessionManager2(),
            commissioningSessionDependencyProvider = ModuleAccessor(),
        )

    /**
     * Despite the name, this navigates: the step is shown and pushed onto the fragment back stack.
     */
    override fun getStepScreen(step: MatterCommissioningWizardStep) {
        showStepWithBackStack(step)
    }

    /**
     * Makes the toolbar message banner visible and fills it with the resolved text; nothing in
     * this class hides the banner again.
     */
    override fun showMessage(stringResId: Int) {
        binding.toolbarLayout.messageBanner.run {
            root.visibility = View.VISIBLE
            messageText.text = viewContext.getText(stringResId)
        }
    }

    override fun setProgressVisible(shouldShow: Boolean) {
        setLoadingVisible(shouldShow)
    }

    override fun getToolBarCancelButton(): ActionBarItem {
        val cancelButton = binding.toolbarLayout.cancelButton
        return cancelButton
    }

    /**
     * The delay suspends inside lifecycleScope, so the callback is dropped if the activity is
     * destroyed first; for example, a 30000 ms timeout fires 30 s later unless a new step is shown
     * before then.
     */
    override fun scheduleTimeout(timeMillis: Long, timeoutCallback: () -> Unit) {
        stepTimeoutJob = lifecycleScope.launch {
            delay(timeMillis)
            timeoutCallback()
        }
    }

    /**
     * Works like scheduleTimeout, but the job is kept in commissioningTimeoutJob, so showing new
     * steps does not cancel it.
     */
    override fun scheduleWarning(timeMillis: Long, timeoutCallback: () -> Unit) {
        commissioningTimeoutJob = lifecycleScope.launch {
            delay(timeMillis)
            timeoutCallback()
        }
    }

    /**
     * The presenter's showStep runs only after the given delay has passed on the main-thread
     * handler.
     */
    override fun notifyStepCompleted(step: MatterCommissioningWizardStep, delay: Long) {
        showStepAfterDelay(step, delay)
    }

    /**
     * A retry is routed to the presenter's cancel handling.
     */
    override fun retryStep() {
        getPresenter().onCancelPressed()
    }

    override fun getFragmentContainerId(): Int = ViewIds.fragment_container

    /**
     * The presenter's navigateToStep decides what is actually displayed.
     */
    override fun showStep(step: MatterCommissioningWizardStep) {
        getPresenter().navigateToStep(step)
    }

    /**
     * Replaces the fragment without a back-stack entry, so Back cannot return to the previous
     * step. The step timer is cancelled first, and the presenter records the step afterwards so
     * its state matches the fragment shown.
     */
    override fun onStepEntered(step: MatterCommissioningWizardStep) {
        stepTimeoutJob?.cancel()
        showFragment(
            fragment = stepFragmentMapper.createFragment(step),
            addToBackStack = false,
            true
        )
        getPresenter().setCurrentStep(step)
    }

    /**
     * Same as onStepEntered, but the step is pushed onto the back stack, and the spinner is hidden
     * so the fragment container is visible again.
     */
    fun showStepWithBackStack(step: MatterCommissioningWizardStep) {
        stepTimeoutJob?.cancel()
        setLoadingVisible(false)
        showFragment(
            fragment = stepFragmentMapper.createFragment(step),
            addToBackStack = true,
            true
        )
        getPresenter().setCurrentStep(step)
    }

    override fun <T : WebRequest<*>> onRequestSubmitted(request: T) {
        // No implementation required.
    }

    /**
     * The base class handles the error first; then the presenter retries.
     */
    override fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
        super.onRequestError(request, httpException)
        getPresenter().onRetryPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MatterCommissioningWizardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupActionBar()

        // The cancel button and system Back both call the presenter's onDestroyed, which leaves
        // any exit decision to the presenter.
        binding.toolbarLayout.cancelButton.setOnClickListener {
            getPresenter().onDestroyed()
        }

        // This callback is enabled from creation, so the default Back behaviour is replaced for
        // the life of the activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getPresenter().onDestroyed()
            }
        })

        isFirstStart = savedInstanceState == null

        // Presenter state is restored only when the activity is being recreated.
        savedInstanceState?.run {
            getPresenter().restoreState(savedInstanceState)
        }
        // Sets the toolbar a second time after setupActionBar and clears any title.
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setTitle(null)
    }

    override fun setWizardVisible(isVisible: Boolean) {
        binding.toolbarLayout.cancelButton.run {
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    override fun setFooterVisibility(visibility: Int) {
        // No-op
    }

    /**
     * Request code 0 is the code given to the DialogTarget in showExitConfirmationDialog. Only
     * result code 1 with that request moves the presenter on through onStepCompleted; every other
     * combination is ignored here.
     */
    override fun onDialogFinished(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onDialogFinished(requestCode, resultCode, intent)
        when {
            requestCode == 0 && resultCode == 1 -> getPresenter().onStepCompleted()
        }
    }

    /**
     * Hides the up arrow, title and home icon, then colours the window from the branding
     * background colour. The brand text colour is passed for both of the last two colour
     * arguments.
     */
    private fun setupActionBar() {
        setSupportActionBar(binding.toolbarLayout.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
            setDisplayShowHomeEnabled(false)
        }

        val brandingProvider = BrandingDelegate()
        val currentBrand = brandingProvider.getTextColor(this@MatterCommissioningWizardActivity)

        WhatsNewHelper.applyWindowColors(
            this,
            window,
            supportActionBar,
            resources,
            brandingProvider.getBackgroundColor(this@MatterCommissioningWizardActivity),
            currentBrand,
            currentBrand
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real finish, not a configuration change, notifies the presenter through
        // onBackPressed.
        if (isFinishing) {
            getPresenter().onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent, so later getIntent calls see the latest one rather than the
        // launch intent.
        setIntent(intent)
    }

    override fun createInsetsDelegate(): PanelTabletDelegate {
        return insetsConfigLazy
    }

    /**
     * Lazy, so binding is read only on first use, which must come after onCreate has inflated it.
     * Reading the lateinit field earlier would throw. The root gets a bottom margin and side
     * padding; the toolbar gets top padding and height.
     */
    private val insetsConfigLazy: PanelTabletDelegate by lazy {
        PanelTabletDelegate(
            configs = listOf(
                InsetConfig(
                    EnumSet.of(InsetType.BOTTOM_MARGIN, InsetType.START_END_PADDING),
                    binding.root
                ),
                InsetConfig(
                    EnumSet.of(InsetType.TOP_PADDING, InsetType.TOP_HEIGHT),
                    binding.toolbarLayout.root
                )
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the web-view fragment is shown, any options item restores the wizard toolbar and
        // jumps to the connection-failed step instead of using the default handling.
        if (getCurrentFragment() is EmberWebViewFragment) {
            onWizardCompleted()
            // Go directly to the "failed to connect" screen
            showStepWithBackStack(MatterCommissioningWizardStep.SystemConnectionFailed)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun showExitConfirmationDialog() {
        showFragmentDialog(
            DialogFactory.createTitledGenericDialog(
                DialogTarget(
                    this,
                    0
                ),
                StringResources.matter_exit_installation,
                StringResources.matter_exit_confirmation_message,
                StringRes.exit,
                StringRes.generic_dialog_cancel
            )
        )
    }

    /**
     * Reading this property shows the exit confirmation dialog as a side effect and yields Unit.
     */
    override val currentState: Unit
        get() = showExitConfirmationDialog()

    override fun dismissWizard() {
        // Pops one entry, which returns to the step before the last one pushed by
        // showStepWithBackStack.
        supportFragmentManager.popBackStack()
    }

    override fun finishWizard() {
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Presenter state is written before super saves the rest of the activity state.
        getPresenter().run {
            saveState(outState)
        }

        super.onSaveInstanceState(outState)
    }

    override fun reset() {
        // Only the warning timer is cancelled; any pending step timeout is left alone.
        commissioningTimeoutJob?.cancel()
    }

    override fun cancelWizard() {
        // This callback is tied to the activity lifecycle. Because it is added after the one from
        // onCreate, it takes precedence, and Back then leads to the connection-failed step. Each
        // call adds another callback.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onWizardCompleted()
                    showStepWithBackStack(MatterCommissioningWizardStep.SystemConnectionFailed)
                }
            })
        showStepWithBackStack(MatterCommissioningWizardStep.PanelWifiWebView)
    }

    override fun onStart() {
        super.onStart()

        if (isFirstStart) {
            getPresenter().onViewAttached()
            isFirstStart = false
        }

        // On Android 15 and newer, the status-bar icons are re-tinted with the brand text colour
        // on every start.
        if (DeviceInfo.isAtLeastAndroid15()) {
            //update status bar brand colors
            val context = this@MatterCommissioningWizardActivity
            val brandingProvider = BrandingDelegate()
            WindowInsetsHelper.updateStatusBarIcons(
                context, brandingProvider.getTextColor(
                    context
                )
            )
        }
    }

    /**
     * The spinner and the fragment container are kept mutually exclusive, so exactly one of them
     * is visible.
     */
    fun setLoadingVisible(shouldShow: Boolean) {
        binding.run {
            fragmentLoadingSpinner.visibility = if (shouldShow) View.VISIBLE else View.GONE
            fragmentContainer.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        }
    }

    override fun onBackStackChanged() {
        // No-op
    }

    /**
     * Returns the toolbar to wizard mode: the presenter resumes, the cancel button is shown and
     * rewired to onDestroyed, and the up arrow is hidden.
     */
    override fun onWizardCompleted() {
        getPresenter().onResume()
        setWizardVisible(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarLayout.cancelButton.setOnClickListener {
            getPresenter().onDestroyed()
        }
    }

    /**
     * Each call creates a new handler and keeps no reference to it, so this class cannot cancel
     * the posted action. For example, a delayMs of 500 runs the presenter's showStep half a second
     * later.
     */
    fun showStepAfterDelay(step: MatterCommissioningWizardStep, delayMs: Long) {
        MainThreadHandler2().run {
            postDelayed2(
                r = { getPresenter().showStep(step) },
                delayMillis = delayMs
            )
        }
    }

    override fun updateForFragmentProperties(alarmFragment: AlarmFragment) {
        // No-op
    }
}
