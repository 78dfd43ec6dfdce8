/*
 * Shows the confirmation screen for a cancelled safety alarm inside the shared MVP fragment base.
 * It binds its layout through a view-binding delegate, creates its presenter from the alarm
 * application, and fills the description with the first name from the cached profile. The cancel
 * button forwards to the presenter's dismissal action. The view callback and the home and panel
 * queries each set the host's handled flag.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.feature.pelrerel.R
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.presenter.PelreRelAlarmCanceledPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.presenter.PelreRelAlarmCanceledPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.alarmflow.ui.view.PelreRelAlarmCanceledView
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelAlarmCanceledFragmentBinding
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import com.lorvirio.alarmmobile.android.util.viewBinding

/**
 * The generic arguments pair LoginCommandHandler, this screen's view interface and its presenter
 * interface, and the constructor passes the layout that the fragment inflates.
 */
class PelreRelAlarmCanceledFragment : AlarmMvpFragment<LoginCommandHandler, PelreRelAlarmCanceledView, PelreRelAlarmCanceledPresenter>(R.layout.safety_button_alarm_canceled_fragment),
    PelreRelAlarmCanceledView {
    /**
     * Bound lazily by the delegate from the fragment's view, so it is only usable once the view
     * exists, as in onViewCreated.
     */
    private val alarmCanceledViewBinding by viewBinding(ViewBindingFactory)

    override fun createPresenter(): PelreRelAlarmCanceledPresenter {
        return PelreRelAlarmCanceledPresenterImpl(alarmApplication)
    }

    override fun getTitleId(): Int {
        return R.string.safety_button_card_title
    }

    /**
     * Called by the presenter through the view interface; it only flags the host as handled.
     */
    override fun onAlarmCanceled() {
        activityHost.isHandled = true
    }

    override fun isHomeEnabled(): Boolean {
        activityHost.isHandled = true
        return true
    }

    override fun isPanelVisible(): Boolean {
        activityHost.isHandled = true
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        alarmCanceledViewBinding.cancelButton.setOnClickListener(this::handleCancelClick)

        // Name from the cached safety button profile, empty if there is none
        val firstName = alarmApplication.getResponse(GetPelreRelProfileResponse::class.java)?.firstProfile?.firstName ?: ""
        // The first name is the format argument of the description string, so an empty name still
        // yields the full sentence.
        alarmCanceledViewBinding.descriptionText.text = this.getString(R.string.safety_button_alarm_canceled_description, firstName)
    }

    override fun isTransitionEnabled(): Boolean = true

    override fun isBackArrowShown(): Boolean {
        return true
    }

    /**
     * The clicked view is unused; the method reference only needs the listener's signature.
     */
    private fun handleCancelClick(view: View) {
        presenter.onAlarmDismissed()
    }

    /**
     * A stateless singleton used as the binding function, so the delegate needs no lambda per
     * fragment.
     */
    private object ViewBindingFactory : (View) -> PelreRelAlarmCanceledFragmentBinding {
        override fun invoke(view: View): PelreRelAlarmCanceledFragmentBinding = PelreRelAlarmCanceledFragmentBinding.bind(view)
    }
}
