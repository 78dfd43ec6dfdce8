/*
 * Shows a password screen that lets a user stay logged in during an onboarding flow. Clicks, focus
 * changes and dialog results go to the presenter, which answers through the view methods here:
 * progress and error display, a leave-flow confirmation and navigation into the onboarding steps.
 * The view binding exists only between onCreateView and onDestroyView. The confirmation dialog
 * reports back through onActivityResult under CODE_CANCEL_LOGIN, and onBoardingComplete picks its
 * exit by the type of the host activity.
 */
package com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.callback.TitleBarListener
import app.res.StringRes
import app.resources2.StringResources
import app.ui.base.OnboardingListener
import app.ui.binding2.AmbientStayLoggedInBinding
import dialogs.DialogFactory
import ambient4.AmbientOnboardingNavigator
import error.ErrorModel
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.passwordlogin.presenter.AmbientStayLoggedInPresenter
import com.lorvirio.alarmmobile.android.feature.passwordlogin.presenter.AmbientStayLoggedInPresenterImpl
import com.lorvirio.alarmmobile.android.feature.passwordlogin.ui.view.AmbientStayLoggedInView
import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import com.lorvirio.alarmmobile.presentation.fragment.dialog.AlarmDialogFragmentNew
import session.login.LoginWithSessionRequester

/**
 * It passes itself to the onboarding navigator as the OnboardingListener, so attachFragment,
 * setContentVisible, isPanelVisible and onBoardingComplete are callbacks from that flow.
 */
class AmbientStayLoggedInFragment : AlarmMvpFragment<LoginWithSessionRequester, AmbientStayLoggedInView, AmbientStayLoggedInPresenter>(), AmbientStayLoggedInView, OnboardingListener {

    /**
     * Null outside the view lifecycle, so any use after onDestroyView sees null.
     */
    private var binding: AmbientStayLoggedInBinding? = null

    companion object {
        /** Request code of the dialog confirming that the user wants to leave the stay-logged-in flow.  */
        private const val CODE_CANCEL_LOGIN = 5
    }

    /**
     * The title stays blank; onResume also clears the host title through TitleBarListener.
     */
    override fun getTitleId(): Int = StringRes.empty_string

    override fun isTransitionEnabled(): Boolean = true

    override fun isHomeAsUpEnabled(): Boolean = true

    private val flowNavigator : AmbientOnboardingNavigator = AmbientOnboardingNavigator()

    /**
     * Read once, on first use in showOnboardingFlow; null when the fragment has no arguments or
     * lacks the "AMBIENT_FLOW_MODEL" entry, and that null goes to the navigator unchanged.
     */
    private val flowModel: AmbientOnboardingFlowModel? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java) }
    }

    override fun showOnboardingFlow() {
        flowNavigator.navigateToOnboarding(flowModel, this)
    }

    override fun showLoggingInProgress() {
        // A persistent message dialog keyed by this class's canonical name carries the logging-in
        // text.
        val loginProgressDialog = DialogFactory.createPersistentMessageDialog(AmbientStayLoggedInFragment::class.java.canonicalName, 3, getString(StringResources.login_progress_dialog_logging_in_message))
        showDialog(loginProgressDialog)
    }

    override fun showError(errorModel: ErrorModel) {
        // Only the message resource of the error is shown.
        showResource(errorModel.getMessageResId())
    }

    override fun showKeepLoggedInConfirmation() {
        // Built with this fragment as target and CODE_CANCEL_LOGIN, so the button choice arrives
        // in onActivityResult.
        showDialog(AlarmDialogFragmentNew.AlarmDialogFragmentBuilder(this, CODE_CANCEL_LOGIN)
            .setTitleResourceId(StringResources.ambient_settings_confirmation_title)
            .setMessageResourceId(StringResources.ambient_keep_me_logged_in_cancel_message)
            .setPositiveButtonResourceId(StringResources.ambient_go_back)
            .setNegativeButtonResourceId(StringResources.continue_text)
            .build())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base call runs for its side effects; its returned view is discarded in favour of the
        // binding root.
        super.onCreateView(inflater, container, savedInstanceState)

        binding = AmbientStayLoggedInBinding.inflate(inflater, container, false).apply {
            passwordInput.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    presenter.onPasswordFocusChanged(hasFocus)
                }

            loginButton.setOnClickListener {
                // Missing text becomes "", so the presenter always receives a non-null string,
                // such as "" for an untouched field.
                presenter.onPasswordEntered(passwordInput.text?.toString() ?: "")
            }
        }

        // A tap on the base class's action bar item asks the presenter to dismiss rather than
        // closing the screen here.
        actionBarItem.setOnClickListener {
            presenter.onDismiss()
        }

        return binding?.root
    }

    override fun showEmptyPasswordError() {
        showErrorText(getResources().getString(StringResources.passcode_toast_empty_password))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views that are already destroyed.
        binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            CODE_CANCEL_LOGIN -> when (resultCode) {
                // A result code of 0 from the cancel dialog makes the presenter cancel; other
                // codes and other request codes fall through to the base class.
                0 -> presenter.onCancel()
                else -> super.onActivityResult(requestCode, resultCode, intent)
            }
            else -> super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun createPresenter(): AmbientStayLoggedInPresenter {
        return AmbientStayLoggedInPresenterImpl(getAppComponent())
    }

    override fun onResume() {
        super.onResume()
        // Hosts that do not implement TitleBarListener keep their title.
        updateNavigationIcon(true)
        val activity = activity as? TitleBarListener
        activity?.setTitleAndBackButton("", false)
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
    }

    override fun isPanelVisible(): Boolean {
        // Each query makes the presenter retry as a side effect, and the answer is always true.
        presenter.onRetry()
        return true
    }

    override fun attachFragment(fragment: AlarmFragment) {
        val addToBackStack = true
        openFragment(fragment, addToBackStack)
    }

    override fun setContentVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so hidden content frees its layout space.
        getActivityHost().setContentVisibility(if(isVisible) View.VISIBLE else View.GONE)
    }

    override fun onFenceUpdated() {
        super.onFenceUpdated()
    }

    override fun onBoardingComplete(additionalFragment: AlarmFragment?) {
        val activity = activity
        // In MainActivity the dashboard is restored with the feeling-card flag, then an optional
        // extra fragment is pushed on the back stack; UserEngagementWizardActivity is finished;
        // any other host gets nothing.
        if (activity is MainActivity) {
            activity.handleDashboardReturn(true)
            restoreState(bundleOf(
                "EXTRA_ADD_FEELING_CARD_TO_DASHBOARD" to true
            ))

            if (additionalFragment != null) {
                openFragment(additionalFragment, true)
            }
        } else if (activity is UserEngagementWizardActivity) {
            activity.finish()
        }
    }
}
