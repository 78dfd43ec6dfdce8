/*
 * Renders the alarm mode header: a list of active alarms with their creation times, a countdown
 * text, a status line, and arm, disarm and clear buttons. Each button click gives haptic feedback
 * and then calls into the presenter. The presenter built in createPresenter drives this fragment
 * through the AlarmModeView methods, and all view access goes through the header binding.
 * Responses are passed on to the hosting MainActivity, and a CynoRel outcome hides the header and
 * attaches a separate screen.
 */
package com.lorvirio.alarmmobile.android.feature.alarmmode.view

import alarm.verification.AlarmVerifyOutcome
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ambient.data.SystemGroupStoreDelegate
import app.animation.resize.ViewFader
import app.dashboard.items.ActionSetSummary
import app.resources2.R2
import app.ui.fragmentViewBinding
import com.lorvirio.alarmmobile.android.databinding.AlarmModeHeaderBinding
import app.ui.binding2.AlarmModeItemBinding
import app.util2.DateTimeUtils
import app.util4.DateUtils2
import app.webservice.coroutine.ResponseBase
import arming.ArmingRequests
import com.lorvirio.alarmmobile.android.activity.MainActivity
import com.lorvirio.alarmmobile.android.feature.alarmmode.presenter.AlarmModePresenter
import com.lorvirio.alarmmobile.android.feature.alarmmode.presenter.AlarmModePresenterImpl
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen.CynoRelAlarmFeatureScreen
import com.lorvirio.alarmmobile.android.view.DefaultButton
import com.lorvirio.alarmmobile.commonui.view.AlarmTextView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

/**
 * Gives AlarmMvpFragment the alarm_mode_header layout and acts as its own AlarmModeView, so the
 * presenter calls back into this fragment.
 */
class AlarmModeFragment : AlarmMvpFragment<ArmingRequests?, AlarmModeView, AlarmModePresenter>(R2.LayoutIds.alarm_mode_header), AlarmModeView {
    override fun createPresenter(): AlarmModePresenter {
        // A new presenter and a new SystemGroupStoreDelegate are made on each call.
        return AlarmModePresenterImpl(
                alarmApplication,
                SystemGroupStoreDelegate())
    }

    override fun registersWithActivity(): Boolean {
        return false
    }

    override fun showAlarms(alarms: ArrayList<ActionSetSummary>?) {
        val alarmList: LinearLayout = alarmModeViewBinding.alarmModeAlarmList
        // Old rows are removed first, so repeated calls replace the list instead of appending to
        // it.
        alarmList.removeAllViews()

        if (alarms != null && !alarms.isEmpty()) {
            for (actionSet in alarms) {
                // The row is inflated without attaching it to the parent; it is added explicitly
                // once its text is set.
                val binding: AlarmModeItemBinding = AlarmModeItemBinding.inflate(LayoutInflater.from(alarmList.getContext()), alarmList, false)

                // The creation time is formatted in the default zone, with 12- or 24-hour style
                // following the device setting.
                val date: String = DateTimeUtils.formatDateTimeDefaultZone(
                    actionSet.createdDate.time,
                    false,
                    DateUtils2.is24HourFormat(alarmList.getContext()))
                binding.alarmModeAlarmText.setText(
                    alarmList.getResources().getString(
                        R2.StringResources.alarm_mode_alarm_description,
                        actionSet.alarmName,
                        date))

                alarmList.addView(binding.getRoot())
            }
            // The list is made visible here but never hidden in this method; for null or empty
            // input the whole header root is hidden instead.
            alarmList.visibility = View.VISIBLE
        }

        // Example: an empty list leaves no rows and sets the root to GONE, while two alarms give
        // two rows and a visible root.
        alarmModeViewBinding.root.visibility = if (alarms == null || alarms.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun setTimeRemainingVisible(shouldShow: Boolean) {
        alarmModeViewBinding.timerText.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    override fun setArmButtonVisible(shouldShow: Boolean) {
        val button: DefaultButton = alarmModeViewBinding.alarmModeDeny

        if (shouldShow) {
            button.visibility = View.VISIBLE
            // The arm button is the alarmModeDeny view, and its click reports a false alarm to the
            // presenter; hiding the button does not remove the listener.
            button.setOnClickListener { view -> onArmClick(button, this, view) }
        } else button.visibility = View.GONE
    }

    override fun setDisarmButtonVisible(shouldShow: Boolean) {
        val button: DefaultButton = alarmModeViewBinding.alarmModeConfirm

        if (shouldShow) {
            button.visibility = View.VISIBLE
            // The disarm button is the alarmModeConfirm view, and its click confirms the alarm
            // through the presenter.
            button.setOnClickListener { view -> onDisarmClick(button, this, view) }
        } else button.visibility = View.GONE
    }

    override fun hideActionButtons() {
        val binding: AlarmModeHeaderBinding = alarmModeViewBinding

        binding.alarmModeConfirm.visibility = View.GONE
        binding.alarmModeDeny.visibility = View.GONE
        binding.alarmModeClear.visibility = View.GONE
        // The countdown is hidden as well, not only the three buttons.
        setTimeRemainingVisible(false)
    }

    override fun hideClearButton() {
        val binding: AlarmModeHeaderBinding = alarmModeViewBinding
        binding.alarmModeClear.visibility = View.GONE
    }

    override fun updateStatusText(show: Boolean, isArmed: Boolean, pollingId: Int?) {
        val statusText: AlarmTextView = alarmModeViewBinding.alarmModeStatusText
        statusText.visibility = if (show) View.VISIBLE else View.GONE
        val message: String
        // Text and visibility are set before the polling id check, so they change even when
        // pollingId is null.
        if (isArmed) {
            message = statusText.getResources().getString(R2.StringResources.alarm_mode_disarming)
        } else {
            message = statusText.getResources().getString(R2.StringResources.alarm_mode_clearing)
        }
        statusText.text = message

        // Without a polling id there is no page to push or restore
        if (pollingId == null) {
            return
        }

        if (show) {
            val animator = ViewFader(alarmModeViewBinding.alarmModeStatusText)
            // The fader is started only after pushPage has received it.
            pushPage(pollingId, animator)
            animator.startAnimations()
        } else {
            setPage(pollingId)
        }
    }

    override fun showClearButton(partitionsToClear: ArrayList<Int>?, isArmed: Boolean) {
        // Confirm and deny are hidden so that the clear button is the only action button left
        // showing.
        alarmModeViewBinding.alarmModeConfirm.visibility = View.GONE
        alarmModeViewBinding.alarmModeDeny.visibility = View.GONE

        val button: DefaultButton = alarmModeViewBinding.alarmModeClear
        val text: String
        if (isArmed) {
            text = button.getResources().getString(R2.StringResources.alarm_mode_disarm_to_clear)
        } else {
            text = button.getResources().getString(R2.StringResources.alarm_mode_clear_alarms)
        }
        button.text = text
        button.visibility = View.VISIBLE
        // Each call replaces the listener, so a click clears the partitions passed in the latest
        // call.
        button.setOnClickListener { view -> onClearClick(button, this, partitionsToClear, view) }
    }

    override fun showTimeRemaining(minutesAndSeconds: String) {
        // Only the text changes here; visibility is set separately through
        // setTimeRemainingVisible.
        alarmModeViewBinding.timerText.text = getSafeResources().getString(R2.StringResources.time_remaining_with_time, minutesAndSeconds)
    }

    override fun forwardResponse(response: ResponseBase) {
        // If the activity is not a MainActivity or has no securityController, the response is
        // dropped without notice.
        val alarmActivity: MainActivity? = activity as? MainActivity
        alarmActivity?.securityController?.accept(response)
    }

    override fun showCynoRelScreen(cynoRelFeature: AlarmVerifyOutcome) {
        hideActionButtons()
        // The buttons and the whole header are hidden before the CynoRel screen is attached.
        alarmModeViewBinding.root.visibility = View.GONE
        attachFragment(CynoRelAlarmFeatureScreen.newInstance(cynoRelFeature, true), true, true)
    }

    /**
     * Bound through the fragmentViewBinding delegate with AlarmModeHeaderBinding::bind; every view
     * method reads its views from here.
     */
    private val alarmModeViewBinding: AlarmModeHeaderBinding by fragmentViewBinding(AlarmModeHeaderBinding::bind)

    private fun onArmClick(button: DefaultButton, fragment: AlarmModeFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        // In all three click handlers, haptic feedback is given before the presenter call.
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.onFalseAlarmClicked()
    }

    private fun onClearClick(button: DefaultButton, fragment: AlarmModeFragment, partitionsToClear: ArrayList<Int>?, @Suppress("UNUSED_PARAMETER") view: View) {
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.clearAlarmsForPartitions(partitionsToClear)
    }

    private fun onDisarmClick(button: DefaultButton, fragment: AlarmModeFragment, @Suppress("UNUSED_PARAMETER") view: View) {
        button.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        fragment.presenter.onConfirmAlarmClicked()
    }
}
