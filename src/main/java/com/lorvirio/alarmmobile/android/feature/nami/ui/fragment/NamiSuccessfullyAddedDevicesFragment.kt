/*
 * Final screen of the add-device flow. Its buttons report taps to the presenter, which answers
 * through view methods that either end the flow or open web screens for notification setup, the
 * device list, schedules or rules. showRetry makes the rules and schedules entries visible and
 * binds their clicks, so those entries respond only after the presenter has called it. Every web
 * screen is opened through openWebView, which stacks a web view fragment built from the current
 * dark theme state.
 */
package com.lorvirio.alarmmobile.android.feature.nami.ui.fragment

import android.os.Bundle
import android.view.View
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.R
import app.screen2.ScreenId
import app.ui.DarkThemeState
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.ui.binding2.NamiNextStepsBinding as NamiSuccessfullyAddedDeviceFragmentBinding
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSuccessfullyAddedDevicesPresenter
import com.lorvirio.alarmmobile.android.feature.nami.presenter.NamiSuccessfullyAddedDevicesPresenterImpl
import com.lorvirio.alarmmobile.android.feature.nami.ui.view.NamiSuccessfullyAddedDevicesView
import com.lorvirio.alarmmobile.android.feature.webviews.ui.fragment.EmberWebViewFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class NamiSuccessfullyAddedDevicesFragment : AlarmMvpFragment<LoginCommandHandler, NamiSuccessfullyAddedDevicesView, NamiSuccessfullyAddedDevicesPresenter>(
        R.layout.nami_successfully_added_device_fragment), NamiSuccessfullyAddedDevicesView {

    companion object

    private val namiSuccessfullyAddedDeviceFragmentBinding: NamiSuccessfullyAddedDeviceFragmentBinding by viewBinding(NamiSuccessfullyAddedDeviceFragmentBinding::bind)

    override fun createPresenter() = NamiSuccessfullyAddedDevicesPresenterImpl(alarmApplication)

    override fun getTitleId(): Int = R.string.nami_add_device

    override fun isFabVisible(): Boolean = true

    /**
     * Each call triggers the presenter's help handling before answering true.
     */
    override fun isPanelVisible(): Boolean {
        presenter.onHelpClicked()
        return true
    }

    override fun isToolbarEnabled(): Boolean = false

    override fun isBackArrowShown(): Boolean = false

    override fun isTransitionEnabled(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        namiSuccessfullyAddedDeviceFragmentBinding.apply {
            // Settings and done are bound as soon as the view exists, unlike the entries wired in
            // showRetry.
            goToNotifications.setOnClickListener { presenter.onSettingsClicked() }
            doneButton.setOnClickListener { presenter.onViewDevicesClicked() }
        }
    }

    override fun navigateToDashboard() {
        activityHost.setFlowActive(false)
    }

    override fun showContinueButton() {
        // This is the only screen opened with request extras; the others use the default.
        openWebView(ScreenId.EDIT_NOTIFICATION, R.string.add_notification, "notificationType=5")
    }

    override fun showRetry() {
        namiSuccessfullyAddedDeviceFragmentBinding.apply {
            goToRules.visibility = View.VISIBLE
            // Rules maps to onFinishClicked and schedules to onAddMoreClicked, and these listeners
            // are set nowhere else.
            goToRules.setOnClickListener { presenter.onFinishClicked() }
            goToSchedules.visibility = View.VISIBLE
            goToSchedules.setOnClickListener { presenter.onAddMoreClicked() }
        }
    }

    override fun showDeviceList() {
        // The flow is ended first, and the add-device web view is then still opened from this
        // fragment.
        activityHost.setFlowActive(false)
        openWebView(ScreenId.ADD_DEVICE, R.string.nami_add_device)
    }

    override fun showSuccess() {
        openWebView(ScreenId.EMBER_AUTOMATION_SCHEDULES, R.string.schedules)
    }

    override fun hideProgress10() {
        openWebView(ScreenId.EMBER_AUTOMATION_RULES, R.string.menu_rules_web)
    }

    /**
     * Every screen opened here shares the same fixed flags and string argument. Only the screen,
     * the title and the extras vary. The dark theme state is read at the moment of opening, so it
     * follows the theme at that time.
     */
    private fun openWebView(webViewItemEnum: ScreenId, titleResId: Int, webViewRequestExtras: String = "") {
        openFragment(EmberWebViewFragment.newInstance(webViewItemEnum, titleResId, false, "",
            DarkThemeState.isDarkThemeActive(), false, webViewRequestExtras), true)
    }
}
