/*
 * Shows the screen after a Welbenor alarm is canceled, with a description that inserts the first
 * name from the cached profile response and a button whose clicks go to the presenter. The system
 * back press, the toolbar back arrow and the view's showCanceledState callback all call
 * exitFlow(true) on the activity host, so every exit from this screen leaves the flow the same
 * way. The presenter is built from the application object, which also supplies the cached profile.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.android.databinding.WelbenorAlarmCanceledFragmentBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorAlarmCanceledPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.presenter.WelbenorAlarmCanceledPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.alarmflow.ui.view.WelbenorAlarmCanceledView
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.GetWelbenorProfileResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import component.NoonlightAlarmCanceledComponent
import resources.LayoutResources
import resources.StringResources
import com.lorvirio.alarmmobile.android.util.viewBinding

class WelbenorAlarmCanceledFragment :
    AlarmMvpFragment<NoonlightAlarmCanceledComponent, WelbenorAlarmCanceledView, WelbenorAlarmCanceledPresenter>(
        LayoutResources.welbenor_alarm_canceled_fragment
    ),
    WelbenorAlarmCanceledView {

    override fun getTitleResId() = StringResources.welbenor_card_title
    private val alarmCanceledViewBinding by viewBinding(WelbenorAlarmCanceledFragmentBinding::bind)
    /**
     * The let block ignores whatever exitFlow returns and yields true, so the back press is always
     * reported as handled after the flow is exited.
     */
    override fun consumesBackPress() = getActivityHost().exitFlow(true).let { true }

    /**
     * Same as the back press: the arrow exits the flow and reports itself handled.
     */
    override fun handleBackArrow() = getActivityHost().exitFlow(true).let { true }

    override fun isBackArrowShown() = true

    override fun isToolbarEnabled() = true

    override fun showCanceledState() {
        getActivityHost().exitFlow(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set up after super.onViewCreated so the binding refers to the view that now exists.
        alarmCanceledViewBinding.setCancelButton.setOnClickListener { presenter.onDoneClicked() }
        // If there is no cached profile response, no first profile or no first name, orEmpty puts
        // an empty string into the description instead of failing.
        alarmCanceledViewBinding.welbenorCancelDescription.text = getString(
            StringResources.welbenor_alarm_canceled_description_1,
            alarmApplication.getCachedResponse(GetWelbenorProfileResponse::class.java)?.getFirstProfile()?.getFirstName()
                .orEmpty()
        )
    }

    override fun createPresenter() = WelbenorAlarmCanceledPresenterImpl(alarmApplication)
}
