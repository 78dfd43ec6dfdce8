/*
 * Runs the onboarding step that asks the user to turn on push notifications. The two buttons hand
 * the choice to the presenter. The presenter calls back through the view methods here to show a
 * loading bar, show a dialog, query notification state, or record the result. A permission request
 * started by onClick2 returns through onPermissionsResult, which hands the result map back to the
 * presenter. setPushEnabled ends the step by storing the choice in the shared flow model and
 * passing control to the onboarding navigator.
 */
package com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import app.callback.TitleBarListener
import app.notifications.NotificationSettings
import app.onboarding.requests.NotificationUnsubscribeClient
import app.resources2.DrawableResources
import app.resources2.StringResources
import app.ui.base.OnboardingListener
import app.ui.binding2.AmbientOnboardingTwoButtonsBinding
import app.ui.permission.MultiplePermissionsRequester
import ambient4.AmbientOnboardingNavigator
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.businessobject.AmbientOnboardingFlowModel
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientPushNotificationsPresenter
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.presenter.AmbientPushNotificationsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.userengagement.pelletec.ui.view.AmbientPushNotificationsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class AmbientPushNotificationsFragment : AlarmMvpFragment<NotificationUnsubscribeClient, AmbientPushNotificationsView, AmbientPushNotificationsPresenter>(), OnboardingListener, AmbientPushNotificationsView {
  private var binding: AmbientOnboardingTwoButtonsBinding? = null
  /**
   * Read once from the fragment arguments under "AMBIENT_FLOW_MODEL". It is null when there are no
   * arguments or nothing is stored under that key.
   */
  private val flowModel: AmbientOnboardingFlowModel? by lazy {
    arguments?.let { BundleCompat.getParcelable(it, "AMBIENT_FLOW_MODEL", AmbientOnboardingFlowModel::class.java) }
  }

  private val flowNavigator: AmbientOnboardingNavigator =
    AmbientOnboardingNavigator()

  /**
   * Created as a field, so it exists as soon as the fragment is constructed. Its callback receives
   * a map from each permission name to whether it was granted.
   */
  private val permissionLauncher =
    MultiplePermissionsRequester(this, ::onPermissionsResult)

  override fun isPanelVisible(): Boolean = true

  override fun isToolbarEnabled(): Boolean = false

  override fun onStart() {
    // Clears the title and hides the back button every time the fragment starts.
    super.onStart()
    (activity as? TitleBarListener)?.setTitleAndBackButton("", false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // Only request code 2 is handled here; every other request code goes to the superclass.
    if (requestCode == 2) {
      // For request code 2, result code 1 tells the presenter first and then opens the
      // notification settings screen. Any other result code reports that settings were closed.
      if (resultCode == 1) {
        presenter.onSettingsOpened()
        startActivityFromIntent(NotificationSettings.settingsIntent(requireContext()));
      } else {
        presenter.onSettingsClosed()
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onClick2() {
    // Asks for the notification permission set that NotificationSettings supplies; the answer
    // arrives in onPermissionsResult.
    permissionLauncher.request(NotificationSettings.permissions())
  }

  /** Function passed to MultiplePermissionsRequester */
  private fun onPermissionsResult(result: Map<String, Boolean>) {
    // Interprets the grant map and reports the outcome back to the presenter it is given.
    NotificationSettings.handlePermissionResults(result, presenter)
  }

  override fun showPushPrompt() {
    showDialogSafely(NotificationSettings.buildDisabledDialog(this))
  }
  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun isRefreshable(): Boolean = true
  override fun usesAndroidPermissionDelegate(): Boolean = true

  override fun setPushEnabled(enabled: Boolean) {
    // The choice is written to the flow model before navigating, so later steps can read it. With
    // a null flow model the write is skipped, but navigation still runs with null.
    flowModel?.pushNotificationEnabled = enabled
    flowNavigator.navigateToOnboarding(flowModel, this)
  }

  override fun attachFragment(fragment: AlarmFragment) {
    openFragment(fragment, true)
  }

  override fun onBoardingComplete(fragment: AlarmFragment?) {
    super<OnboardingListener>.onBoardingComplete(fragment)
  }

  override fun isBackArrowShown(): Boolean {
    return false
  }

  private fun onSkipClicked(view: View) {
    presenter.onDisableRequested()
  }

  private fun onTurnOnClicked(view: View) {
    presenter.onEnableClicked()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    super.onCreateView(inflater, container, savedInstanceState)

    // The binding exists only between onCreateView and onDestroyView. Because every view callback
    // uses binding?., presenter calls that arrive outside that window change nothing.
    binding = AmbientOnboardingTwoButtonsBinding.inflate(inflater, container, false)

    binding?.apply {
      title.setText(StringResources.app_setting_migration_stay_connected)
      image.setImageResource(DrawableResources.ambient_push_notifications)
      firstBodyMessage.setText(StringResources.ambient_push_notifications_information)
      skipButton.apply {
        setOnClickListener { onSkipClicked(it) }
        setText(StringResources.ambient_skip)
      }
      continueButton.apply {
        setOnClickListener { onTurnOnClicked(it) }
        setText(StringResources.ambient_turn_on)
      }
    }

    return binding?.root
  }

  override fun isNotificationsEnabled(): Boolean = NotificationSettings.isEnabled(alarmApplication.context)

  override fun showLoading(show: Boolean) {
    // Shows the bar when show is true; when false the bar is set to GONE, so it takes no space in
    // the layout.
    binding?.progressBar?.apply {
      visibility = if (show) View.VISIBLE else View.GONE
    }
  }

  override fun createPresenter(): AmbientPushNotificationsPresenterImpl {
    return AmbientPushNotificationsPresenterImpl(alarmApplication)
  }

  override fun isPushAllowed(): Boolean {
    // Returns whatever NotificationSettings.shouldShowRationale reports for the hosting activity.
    return NotificationSettings.shouldShowRationale(alarmActivity)
  }
}
