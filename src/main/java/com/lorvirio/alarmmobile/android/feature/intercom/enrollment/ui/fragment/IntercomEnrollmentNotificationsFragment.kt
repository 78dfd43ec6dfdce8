/*
 * Notification-permission step of intercom enrollment, also used outside enrollment with a
 * different string set. The IS_ENROLLMENT argument picks which strings provider the presenter is
 * built with. setDependencyProvider fills every text on the screen from the provider it receives
 * and wires the agree button to the presenter's permission request. Activity results for request
 * code 2 go back to the presenter. Other callbacks toggle a progress bar, show messages or a
 * dialog, or pop the back stack to the get-started screen.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import app.intercom.settings.IntercomSettingsActions
import app.notifications.NotificationSettings
import app.providers.IntercomEnrollmentStrings
import app.providers.IntercomSettingsStrings
import app.providers.IntercomStrings
import app.resources2.LayoutIds
import app.resources2.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

import com.lorvirio.alarmmobile.android.databinding.IntercomEnrollmentAgreeAndSaveLayoutBinding
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentNotificationsPresenter
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter.IntercomEnrollmentNotificationsPresenterImpl
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentNotificationsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

class IntercomEnrollmentNotificationsFragment :
        AlarmMvpFragment<IntercomSettingsActions, IntercomEnrollmentNotificationsView, IntercomEnrollmentNotificationsPresenter>(LayoutIds.intercom_enrollment_agree_and_save_layout),
        IntercomEnrollmentNotificationsView {

    private val binding: IntercomEnrollmentAgreeAndSaveLayoutBinding by viewBinding(IntercomEnrollmentAgreeAndSaveLayoutBinding::bind)

    override fun createPresenter(): IntercomEnrollmentNotificationsPresenter {
        // Arguments are null when the fragment is created without newInstance; getBoolean then
        // never runs, and == true turns the null into false. For example, newInstance(true) yields
        // IntercomEnrollmentStrings, while a bare constructor yields IntercomSettingsStrings.
        val isEnrollment = arguments?.getBoolean("IS_ENROLLMENT", false) == true
        return IntercomEnrollmentNotificationsPresenterImpl(alarmApplication, dependencyProvider = if(isEnrollment) {IntercomEnrollmentStrings()} else IntercomSettingsStrings())
    }

    override fun getTitleId() = StringResources.intercom_title

    override fun isTransitionEnabled() = true

    override fun isToolbarEnabled() = false

    override fun isFabVisible(): Boolean {
        return false
    }

    /**
     * Every value on the provider is a string resource ID resolved with getString. The button
     * listener is attached here, so the button does nothing until this has been called.
     */
    override fun setDependencyProvider(dependencyProvider: IntercomStrings) {
        binding.notificationsTitle.text = getString(dependencyProvider.getNotificationsTitleId())
        binding.notificationsExplanation.text = getString(dependencyProvider.getNotificationsExplanationId())
        binding.agreeAndSaveExplanation.text = getString(dependencyProvider.getButtonExplanationId())
        binding.notificationsHint.text = getString(dependencyProvider.getNotificationsHintId())
        binding.agreeAndSaveButton.text = getString(dependencyProvider.getButtonTextId())
        binding.agreeAndSaveButton.setOnClickListener { presenter.requestNotificationPermission() }
    }

    /**
     * Only request code 2 is handled; any other code is ignored after the superclass call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            2 -> {
                when (resultCode) {
                    // Result 1 notifies the presenter before opening the system notification
                    // settings. Any other result, including a cancel, is reported as permission
                    // not granted.
                    1 -> {
                        presenter.onSettingsOpened()
                        startActivity(NotificationSettings.settingsIntent(getContext()))
                    }
                    else -> {
                        presenter.onPermissionNotGranted()
                    }
                }
            }
        }
    }

    override fun showNotificationsLoading() {
        binding.agreeAndSaveLayout.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun navigateNext() {
        binding.progressBar.visibility = View.GONE
        binding.agreeAndSaveLayout.visibility = View.VISIBLE
    }

    override fun hideNotificationsLoading() {
        // Uses the get-started screen's className as the back stack tag, which must match the tag
        // that screen was added with.
        popBackStackByTag(IntercomEnrollmentGetStartedFragment.className)
    }

    override fun showMessage(messageResId: Int) {
        showMessageResource(messageResId)
    }

    override fun showEnablePrompt() {
        // The disabled-notifications dialog is built with this fragment as its host.
        showDialog(NotificationSettings.buildDisabledDialog(this))
    }

    override fun showPermissionDenied() {
        // Ends the flow the same way the get-started cancel button does, through clearFilters.
        clearFilters()
    }

    companion object {
        fun newInstance(isEnrollment: Boolean): IntercomEnrollmentNotificationsFragment {
            val args = Bundle()
            // The key must match the literal read in createPresenter, or the flag falls back to
            // false.
            args.putBoolean("IS_ENROLLMENT", isEnrollment)

            val frag = IntercomEnrollmentNotificationsFragment()
            frag.arguments = args

            return frag
        }
    }

    override fun showSuccess() {
        // Shows a fixed message resource regardless of which string set the screen uses.
        showMessageResource(StringResources.intercom_enrollment_enable_notifications)
    }
}
