/*
 * Shows the central station settings menu, where each row is a ConstraintLayout Group that is
 * shown, hidden or made clickable as the presenter directs. Row clicks go to the presenter, which
 * answers with navigate calls that log an analytics event and open the matching screen. The system
 * test mode row also runs a dialog round trip: requestSystemOnOffChange shows a dialog tagged with
 * request code 2, and onDialogResult passes its outcome back to the presenter. All view updates go
 * through the nullable binding, so calls after onDestroyView do nothing.
 */
package com.lorvirio.alarmmobile.android.feature.velretia.ui.view

import app.analytics5.PendoAnalytics
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.ui.binding2.VelreTiaMainBinding
import app.callerid.CallerIdPreferences
import com.lorvirio.alarmmobile.android.feature.velretia.CSLocationPhoneNumberFragment
import com.lorvirio.alarmmobile.android.feature.velretia.CSUpdateVerbalPasswordFragment
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.VelreTiaMainPresenter
import com.lorvirio.alarmmobile.android.feature.velretia.presenter.VelreTiaMainPresenterImpl
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.ambient.data.SystemGroupStoreDelegate
import dialogs.DialogFactory
import alarm.requests.SystemOnTestApi
import app.resources2.StringResources
import app.ambient.data2.SessionManager2

class VelreTiaMainFragment : AlarmMvpFragment<SystemOnTestApi, VelreTiaMainView, VelreTiaMainPresenter>(),
    VelreTiaMainView {

    private var binding: VelreTiaMainBinding? = null

    override fun getTitleId() = StringResources.cs_settings_title
    override fun getTitleResId() = StringResources.cs_settings
    override fun isTransitionEnabled() = true
    override fun isBackArrowShown() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = VelreTiaMainBinding.inflate(inflater)

        // These listeners are attached once per view creation; the save contact and test mode rows
        // get theirs only when they are shown or enabled.
        binding?.run {
            setupGroupClickListeners(locationPhoneNumberGroup) { presenter.onSelectionCancelled() }
            setupGroupClickListeners(verbalPasscodeGroup) { presenter.onDisableClicked() }
            setupGroupClickListeners(emergencyContactsGroup) { presenter.onRetryClicked() }
        }

        return binding?.root
    }

    /**
     * A Group is not itself a clickable view, so the listener is set on every view it references,
     * each looked up from the group's root view; every referenced id must exist under that root.
     */
    private fun setupGroupClickListeners(group: Group, listener: (View) -> Unit) {
        group.referencedIds.forEach {
            group.rootView.findViewById<View>(it).setOnClickListener(listener)
        }
    }

    override fun setLocationPhoneNumberVisible(show: Boolean) {
        binding?.run {
            locationPhoneNumberGroup?.isVisible = show
        }
    }

    override fun navigateToLocationPhoneNumber() {
        PendoAnalytics.trackLocationEvent("Central Station Integration", "Feature Screen", "Update Location Phone Number")
        openFragment(CSLocationPhoneNumberFragment(), true)
    }

    override fun setVerbalPasscodeVisible(show: Boolean) {
        binding?.run {
            verbalPasscodeGroup?.isVisible = show
        }
    }

    override fun navigateToUpdateVerbalPassword() {
        PendoAnalytics.trackLocationEvent("Central Station Integration", "Feature Screen", "Update Verbal Password")
        openFragment(CSUpdateVerbalPasswordFragment.newInstance(null), true)
    }

    override fun setSaveContactVisible(show: Boolean) {
        binding?.run {
            saveContactGroup.isVisible = show
            // Hiding the row does not remove listeners set by an earlier call, and each call with
            // true sets them again.
            if (show) {
                setupGroupClickListeners(saveContactGroup) { presenter.showSystemNotReady() }
            }
        }
    }

    override fun navigateToSaveContact() {
        PendoAnalytics.trackLocationEvent("Save Contact", "Feature Screen", "Save Contact")
        openFragment(CSSaveContactFragment.newInstance(), true)
    }

    override fun setEmergencyContactsVisible(show: Boolean) {
        binding?.run {
            emergencyContactsGroup?.isVisible = show
        }
    }

    override fun navigateToEmergencyContacts() {
        PendoAnalytics.trackLocationEvent("Central Station Integration", "Feature Screen", "Update Emergency Contacts")
        openFragment(CSEmergencyContactsFragmentMvp.create(), true)
    }


    override fun setSystemTestModeVisible(show: Boolean, isEnabled: Boolean) {
        binding?.run {
            systemTestModeGroup.isVisible = show
            // The arrow and the click listeners follow isEnabled, not show, so a row can be
            // visible without being tappable.
            systemTestArrow.isVisible = isEnabled
            if (isEnabled) {
                setupGroupClickListeners(systemTestModeGroup) { presenter.onTestModeEnabled() }
            }
        }
    }

    override fun setSystemTestModeText(isOn: Boolean) {
        val text = if (isOn) getString(StringResources.system_test_mode_on) else getString(StringResources.system_test_mode_off)
        binding?.run {
            // Making the status visible here means the first text update also reveals it.
            systemTestModeStatus?.isVisible = true
            systemTestModeStatus?.text = text
        }
    }

    override fun setLoading(show: Boolean) {
        binding?.run {
            // Content and progress bar are shown mutually exclusively.
            content.isVisible = !show
            progressBar.isVisible = show
        }
    }

    /**
     * The phone numbers are read from CallerIdPreferences once, here, and passed in as a value.
     */
    override fun createPresenter(): VelreTiaMainPresenterImpl {
        return VelreTiaMainPresenterImpl(
            alarmApplication,
            SystemGroupStoreDelegate(),
            SessionManager2(), CallerIdPreferences(alarmApplication.context).getPhoneNumbers())
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, intent: Intent) {

        // 2 is the request code passed to the system on/off dialog
        if (requestCode == 2) {
            // For example, a result of 1 from the dialog reaches onTestModeDismissed, while a
            // result of 2 falls through to the empty branch.
            when (resultCode) {
                0 -> {
                    presenter.refreshTestModeStatus()
                }
                1 -> {
                    presenter.onTestModeDismissed()
                }
                else -> {
                }
            }
        }
    }

    override fun requestSystemOnOffChange(forOn: Boolean) {
        // The request code 2 here must match the one checked in onDialogResult, or the dialog's
        // outcome is dropped.
        val resultDialog = DialogFactory.createTestModeResultDialog(this, 2, forOn)
        activityHost.onDialogDismissed(resultDialog)
    }

    override fun navigateToSystemTestMode() {
        PendoAnalytics.trackLocationEvent("SystemOnOff", "Feature Screen", "System Test Mode Selected")
        openFragment(CsSystemTestModeFragment(), true)
    }

    override fun hideSystemTestMode() {
        binding?.run {
            // Hides both the row and its arrow without touching listeners set earlier.
            systemTestModeGroup.isVisible = false
            systemTestArrow.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
