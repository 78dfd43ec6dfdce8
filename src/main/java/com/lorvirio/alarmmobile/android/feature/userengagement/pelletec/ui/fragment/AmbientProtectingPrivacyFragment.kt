package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.BundleCompat
import ambient4.AmbientOnboardingNavigator
import app.analytics.prefs.AnalyticsPreferences
import app.controller.LoginCommandHandler
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.resources2.ViewIds
import app.ui.DisplayUnits.dpToPixelsInt
import app.ui.base.OnboardingListener
import app.ui.binding2.AmbientOnboardingTwoButtonsBinding
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientProtectingPrivacyPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientProtectingPrivacyPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientProtectingPrivacyView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientProtectingPrivacyFragment : AlarmMvpFragment<LoginCommandHandler, AmbientProtectingPrivacyView, AmbientProtectingPrivacyPresenter>(), AmbientProtectingPrivacyView, OnboardingListener {
  private var binding: AmbientOnboardingTwoButtonsBinding? = null
  /**
   * Read once, on first use, from the "AMBIENT_FLOW_MODEL" argument. It is null when the fragment
   * has no arguments or that key holds no AmbientOnboardingFlowModel.
   */
  private val flowModel: AmbientOnboardingFlowModel? by lazy {
    arguments?.let { BundleCompat.getParcelable(it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java) }
  }

  private val flowNavigator: AmbientOnboardingNavigator = AmbientOnboardingNavigator()

  override fun isPanelVisible(): Boolean = true

  override fun isToolbarEnabled(): Boolean = false

  override fun attachFragment(fragment: AlarmFragment) {
    openFragment(fragment, true)
  }

  override fun onBoardingComplete(fragment: AlarmFragment?) {
    // The qualifier picks the OnboardingListener implementation rather than any inherited from the
    // fragment base.
    super<OnboardingListener>.onBoardingComplete(fragment)
  }

  override fun isBackArrowShown(): Boolean {
    return false
  }

  /**
   * Button listener set in onCreateView, Calls the presenter's accept()
   * @param view The View that was clicked
   */
  private fun onAcceptClicked(view: View) {
    presenter.onPrivacyAccepted()
  }

  /**
   * Button listener set in onCreateView, Calls the presenter's decline()
   * @param view The View that was clicked
   */
  private fun onDeclineClicked(view: View) {
    presenter.onPrivacyDeclined()
  }

  /**
   * Navigates to the next onboarding screen
   */
  override fun showPrivacyScreen() {
    // flowModel may be null here and is passed through as is.
    flowNavigator.navigateToOnboarding(flowModel, this)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropping the binding releases the destroyed view. Later binding?. calls, such as
    // showPrivacyMessage, then do nothing.
    binding = null
  }

  override fun showPrivacyMessage(screenMessage: String?, buttonLabel: String?) {
    // A no-op if the view has not been created yet or was already destroyed.
    binding?.apply {
      firstBodyMessage.text = screenMessage
      continueButton.text = buttonLabel
    }
  }

  /**
   * Creates AmbientOnboardingTwoButtonsBinding, which inflates the xml layout for the view
   * @param inflater, The LayoutInflater object that can be used to inflate any views in the fragment,
   * @param container, If non-null, this is the parent view that the fragment's UI should be attached to. The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
   * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
   * @return binding?.root, The View for the fragment's UI.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    super.onCreateView(inflater, container, savedInstanceState)

    // attachToParent is false because the returned root is attached by the fragment machinery, not
    // here.
    binding = AmbientOnboardingTwoButtonsBinding.inflate(inflater, container, false)

    binding?.apply {
      title.setText(StringResources.protecting_privacy)
      image.setImageResource(DrawableResources.inapp_analytics)
      continueButton.setOnClickListener { onAcceptClicked(it) }
      skipButton.apply {
        setText(StringResources.user_engagement_migration_no_thanks)
        setOnClickListener { onDeclineClicked(it) }
      }
      // Assumes the image sits directly in a ConstraintLayout; any other parent type throws
      // ClassCastException.
      val constraintLayout = (image.parent as ConstraintLayout)
      val constraintSet = ConstraintSet().apply {
        // Cloning keeps every existing constraint, so only the image's top anchor moves to the
        // title's bottom. The 32dp top margin set below then spaces it from the title.
        clone(constraintLayout)
        connect(
          ViewIds.image,
          ConstraintSet.TOP,
          ViewIds.title,
          ConstraintSet.BOTTOM)
      }
      constraintSet.applyTo(constraintLayout)

      (image.layoutParams as ConstraintLayout.LayoutParams).topMargin = dpToPixelsInt(32F)
    }

    return binding?.root
  }

  public override fun createPresenter(): AmbientProtectingPrivacyPresenterImpl {
    return AmbientProtectingPrivacyPresenterImpl(
      alarmApplication,
      firebaseAnalyticsPreferencesAdapter = AnalyticsPreferences(alarmApplication.context)
    )
  }

  companion object
}
