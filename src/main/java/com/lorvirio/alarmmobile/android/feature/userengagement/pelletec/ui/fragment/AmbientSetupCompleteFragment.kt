/*
 * Shows the last onboarding step and hands the finished flow model to the presenter. In onCreate
 * the presenter receives the model through completeSetup. The presenter answers through
 * showSetupComplete, which passes the model to the onboarding navigator. The continue button calls
 * dismissSetup. onBoardingComplete then picks the destination from the given fragment or the kind
 * of hosting activity.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import ambient4.AmbientOnboardingNavigator
import app.callback.TitleBarListener
import app.onboarding.requests.AppSettingsMigrationClient
import app.resources2.LayoutIds
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.base.OnboardingListener
import app.ui.binding2.ContinueScreenBinding
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.userengagement.UserEngagementWizardActivity
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientSetupCompletePresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientSetupCompletePresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientSetupCompleteView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientSetupCompleteFragment :
  AlarmMvpFragment<AppSettingsMigrationClient, AmbientSetupCompleteView, AmbientSetupCompletePresenter>(
  LayoutIds.ambient_onboarding_setup_complete_fragment
), OnboardingListener, AmbientSetupCompleteView {

  /**
   * Bound with ContinueScreenBinding::bind to the layout passed to the superclass constructor, so
   * it is only read from onViewCreated onward.
   */
  private val setupCompleteViewBinding: ContinueScreenBinding by viewBinding(ContinueScreenBinding::bind)
  private val flowNavigator: AmbientOnboardingNavigator = AmbientOnboardingNavigator()
  /**
   * Nullable: it is null when the arguments are missing or nothing is stored under
   * "AMBIENT_FLOW_MODEL".
   */
  private val flowModel: AmbientOnboardingFlowModel? by lazy {
    arguments?.let { BundleCompat.getParcelable(it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java) }
  }

  override fun isPanelVisible(): Boolean = true

  override fun isToolbarEnabled(): Boolean = false

  override fun attachFragment(fragment: AlarmFragment) {
    openFragment(fragment, true)
  }

  override fun onStart() {
    super.onStart()
    (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
  }

  override fun isBackArrowShown(): Boolean {
    return false
  }

  /**
   * The checks run in order: a given fragment is opened; otherwise the wizard activity is
   * finished; otherwise MainActivity is told to show the dashboard. Any other host activity gets
   * no action.
   */
  override fun onBoardingComplete(postOnBoardingFragment: AlarmFragment?) {
    if (postOnBoardingFragment != null) {
      openFragment(postOnBoardingFragment, true)
    } else if (activity is UserEngagementWizardActivity) {
      activity?.finish()
    } else if (activity is MainActivity) {
      // Sets the dashboard flag through restoreState before asking MainActivity to return to the
      // dashboard.
      restoreState(bundleOf("EXTRA_ADD_FEELING_CARD_TO_DASHBOARD" to true))
      (activity as MainActivity).handleDashboardReturn(true)
    }
  }

  private fun onContinueClicked(view: View) {
    presenter?.dismissSetup()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs before any view exists. When the flow model is missing, completeSetup is never called.
    flowModel?.let { presenter.completeSetup(it) }
  }

  override fun showSetupComplete() {
    flowNavigator.navigateToOnboarding(flowModel, this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupCompleteViewBinding.apply {
      continueButton.setOnClickListener { onContinueClicked(it) }
    }
  }

  override fun createPresenter(): AmbientSetupCompletePresenterImpl {
    return AmbientSetupCompletePresenterImpl(alarmApplication)
  }

  companion object
}
