/*
 * Shows the onboarding welcome screen with a start button and a skip button, and both buttons only
 * notify the presenter. The presenter then drives the screen through the view callbacks.
 * showWelcome hands the argument flow model to the onboarding navigator, with this fragment as
 * listener. showNextStep leaves the flow by returning to the dashboard or by finishing the
 * activity. The binding is held only while the view exists and is cleared in onDestroyView.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import app.controller.ViewCallbacks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.callback.TitleBarListener
import com.lorvirio.alarmmobile.android.activity.MainActivity
import app.ui.binding2.AmbientOnboardingWelcomeBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientWelcomePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientWelcomeView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ui.base.OnboardingListener
import ambient4.AmbientOnboardingNavigator

class AmbientWelcomeFragment : AlarmMvpFragment<ViewCallbacks, AmbientWelcomeView, AmbientWelcomePresenter>(), OnboardingListener, AmbientWelcomeView {

    private var binding: AmbientOnboardingWelcomeBinding? = null

    private var modelHelper = AmbientOnboardingNavigator()

    /**
     * Read lazily from the "AMBIENT_FLOW_MODEL" argument. It is null when the arguments are
     * missing or hold no such parcelable.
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

    override fun showWelcome() {
        modelHelper.navigateToOnboarding(flowModel, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = AmbientOnboardingWelcomeBinding.inflate(inflater, container, false)
        binding?.startSharingButton?.setOnClickListener { presenter.continueButtonClicked() }
        binding?.skipOnboardingButton?.setOnClickListener { presenter.closeView() }
        return binding?.root
    }

    override fun createPresenter() = AmbientWelcomePresenterImpl(alarmApplication)

    /**
     * Passing true dismisses any open dialogs, and passing false refreshes the drawer state.
     */
    override fun showLoading(isVisible: Boolean) {
        if (isVisible) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun showNextStep() {
        // Inside MainActivity the dashboard is restored, and in any other host the activity is
        // finished. When the fragment has no activity, the else branch's safe call does nothing.
        when (val alarmActivity = activity) {
            is MainActivity -> activityHost.handleDashboardReturn(true)
            else -> alarmActivity?.finish()
        }
    }

    /**
     * Each start clears the title and hides the back button, but only when the host activity
     * implements TitleBarListener.
     */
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

}
