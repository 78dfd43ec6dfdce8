/*
 * Fragment that shows the cancel/verify alarm feature screen and is driven by its presenter. It
 * must be created through newInstance, whose bundle holds the screen type and alarm-mode flag that
 * onCreateView passes to the presenter. onStart then asks the presenter to act for the current
 * customer, and the presenter answers through showError or showAlarmDetails. Option taps come back
 * through onOptionSelected. ActivityHistoryState is global state shared with other screens:
 * newInstance sets isSynced to true, each onResume sets it to false, and isReady picks where a tap
 * navigates.
 */
package com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.featurescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding2.CynoRelAlarmBinding

import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.CynoRelContent
import com.lorvirio.alarmmobile.android.feature.cancelverifyalarm.view.FeatureScreenWithButtonsView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import com.lorvirio.alarmmobile.android.util.viewBinding

import app.resources2.LayoutIds

import app.alarm.state.ActivityHistoryState

import featurescreen.FeatureScreenModel

import alarm.verification.AlarmCancelOptions
import alarm.verification.AlarmVerifyOutcome
import alarm.verification.CynoRelOptions

class CynoRelAlarmFeatureScreen : AlarmMvpFragment<FeatureScreenModel, CynoRelAlarmFeatureScreenView, CynoRelAlarmFeatureScreenPresenter>(LayoutIds.cancel_verify_alarm_feature_screen), CynoRelAlarmFeatureScreenView, CynoRelOptions.OptionListener {

    private val binding: CynoRelAlarmBinding by viewBinding(CynoRelAlarmBinding::bind)

    override fun createPresenter(): CynoRelAlarmFeatureScreenPresenter = CynoRelAlarmFeatureScreenPresenterImpl(appComponent)

    override fun isTransitionEnabled() = false

    override fun isBackArrowShown() = true

    override fun isCompactLayout() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = super.onCreateView(inflater, container, savedInstanceState)
        // requireArguments throws when no bundle was set, so building this fragment without
        // newInstance crashes here. This call runs on every view creation, after super has
        // inflated the layout.
        presenter.setSignalState(AlarmVerifyOutcome.fromValue(requireArguments().getInt("FEATURE_SCREEN_TYPE")), requireArguments().getBoolean("USING_ALARM_MODE"))
        return result
    }

    override fun onStart() {
        super.onStart()
        presenter.onActionSelected(customerId)
    }

    override fun showError() {
        binding.processingLinearLayout.visibility = View.VISIBLE
        binding.content.visibility = View.GONE
    }

    override fun showAlarmDetails(alarmEventLongMessage: String?, screenType: AlarmVerifyOutcome, isVerify: Boolean, usingAlarmMode: Boolean) {
        // Writes the shown type back into the arguments, so a later view recreation, which rereads
        // FEATURE_SCREEN_TYPE in onCreateView, starts from this type. The write is skipped if
        // arguments are null.
        arguments?.putInt("FEATURE_SCREEN_TYPE", screenType.value)
        binding.apply {
            processingLinearLayout.visibility = View.GONE
            content.visibility = View.VISIBLE
            val alarmVerifyContent = CynoRelContent(requireContext(), appComponent.accountInfo.getDisplayName(requireContext()), alarmEventLongMessage, isVerify, usingAlarmMode)
            // Passing this fragment as the listener is what routes option taps to
            // onOptionSelected.
            val widgetAdapter = AlarmCancelOptions(alarmVerifyContent, content, screenType, this@CynoRelAlarmFeatureScreen)
            content.setAdapterAndBuildUI(widgetAdapter)
        }
    }

    override fun onResume() {
        super.onResume()
        ActivityHistoryState.isSynced = false
    }

    override fun onOptionSelected(position: Int) {
        // The tapped position is ignored. Only isReady decides between calling popBackStackTo(2)
        // and clearing filters.
        if (ActivityHistoryState.isReady) {
            popBackStackTo(2)
        } else {
            clearFilters()
        }
    }

    companion object Factory {
        fun newInstance(cynoRelFeatureScreenEnum: AlarmVerifyOutcome, usingAlarmMode: Boolean): CynoRelAlarmFeatureScreen = CynoRelAlarmFeatureScreen().apply {
            val bundle = Bundle().apply {
                putInt("FEATURE_SCREEN_TYPE", cynoRelFeatureScreenEnum.value)
                putBoolean("USING_ALARM_MODE", usingAlarmMode)
            }
            arguments = bundle
            ActivityHistoryState.isSynced = true
        }
    }
}
