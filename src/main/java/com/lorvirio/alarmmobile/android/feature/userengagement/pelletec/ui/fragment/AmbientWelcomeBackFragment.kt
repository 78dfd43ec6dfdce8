/*
 * Lets the user choose between carrying on with the device named in the onboarding flow model and
 * switching to this device, then hands the flow on to onboarding. Each radio button tells the
 * presenter only when it becomes checked, and the continue button leaves the decision to the
 * presenter. The presenter answers through the view callbacks below, which select a radio button,
 * start navigation or finish the activity. Selecting a button from a callback fires its listener
 * when its state changes, so showWelcomeBack or showContinueButton loops back into markNotAwaiting
 * or markAwaitingReturn. The binding exists only between onCreateView and onDestroyView, and
 * outside that window the callbacks that touch it do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.callback.TitleBarListener
import app.ui.binding2.AmbientCareWelcomeBackBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomeBackPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomeBackPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeBackView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.base.OnboardingListener
import ambient4.AmbientOnboardingNavigator
import app.onboarding.requests.AppSettingsMigrationClient
import app.resources2.StringResources

class AmbientWelcomeBackFragment :
    AlarmMvpFragment<AppSettingsMigrationClient, AmbientWelcomeBackView, AmbientWelcomeBackPresenter>(),
    AmbientWelcomeBackView,
    OnboardingListener {

    private var binding: AmbientCareWelcomeBackBinding? = null

    /**
     * Read once, on first access, from the "AMBIENT_FLOW_MODEL" argument. It stays null when the
     * fragment has no arguments or that key holds no AmbientOnboardingFlowModel.
     */
    private val flowModel: AmbientOnboardingFlowModel? by lazy {
        arguments?.let {
            BundleCompat.getParcelable(
                it,
                "AMBIENT_FLOW_MODEL",
                AmbientOnboardingFlowModel::class.java
            )
        }
    }

    private val modelHelper = AmbientOnboardingNavigator()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held between onDestroyView and the next
        // onCreateView.
        binding = null
    }

    override fun showWelcomeBack() {
        binding?.continueUseDeviceRadioButton?.isChecked = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AmbientCareWelcomeBackBinding.inflate(inflater, container, false)
        // Falls back to an empty string when there is no flow model or title, which leaves the
        // label blank and the formatted text without a name.
        val currentDeviceName = flowModel?.title ?: ""
        binding?.currentDeviceName?.text = currentDeviceName
        // Only the change to checked is forwarded, and unchecking is ignored.
        binding?.useThisDeviceRadioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                presenter.markAwaitingReturn()
            }
        }
        // The device name fills the format argument of the continue-using string resource.
        val continueUsingString = getString(StringResources.continue_using_device_text, currentDeviceName)
        binding?.continueUseDeviceRadioButton?.text = continueUsingString
        binding?.continueUseDeviceRadioButton?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked) {
                presenter.markNotAwaiting()
            }
        }
        binding?.continueButton?.setOnClickListener { presenter.continueButtonClicked() }

        return binding?.root
    }

    override fun showContinueButton() {
        binding?.useThisDeviceRadioButton?.isChecked = true
    }

    override fun showSkipButton() {
        // Finishes the host activity, which leaves this flow entirely.
        activityHost.finish()
    }

    override fun createPresenter(): AmbientWelcomeBackPresenterImpl {
        return AmbientWelcomeBackPresenterImpl(alarmApplication)
    }

    override fun showLoading(isVisible: Boolean) {
        val alarmActivity = activityHost
        if (isVisible) {
            alarmActivity.showMainViews()
        } else {
            alarmActivity.hideFooterBar()
        }
    }

    override fun showGetStarted() {
        // Passes the flow model, which may be null, and this fragment as the OnboardingListener
        // that receives onBoardingComplete.
        modelHelper.navigateToOnboarding(flowModel, this)
    }

    override fun onStart() {
        super.onStart()
        (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
    }

    override fun isPanelVisible(): Boolean {
        return true
    }

    override fun attachFragment(fragment: AlarmFragment) {
        openFragment(fragment, true)
    }

    override fun isBackArrowShown() = false

    override fun isToolbarEnabled() = false

    override fun onBoardingComplete(postOnBoardingFragment: AlarmFragment?) {
        // The second argument is true only when a follow-up fragment was supplied, and the
        // presenter is told before that fragment is opened.
        presenter?.onEngagementResolved(flowModel?.engagementState, postOnBoardingFragment != null)
        postOnBoardingFragment?.let { openFragment(it, true) }
    }

}
