/*
 * Shows the confirmation of a scheduled check-in and lets the user finish it or close it. The
 * presenter fills in the date and the response window through showScheduledCheckIn. The done
 * button reports to the presenter through onConfirmClicked, and the presenter may answer with
 * dismiss. Dismissing clears filters and opens the check-in request list for the CREATE action,
 * while the close button only clears filters.
 */
package com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.fragment

import android.os.Bundle
import android.view.View
import com.lorvirio.alarmmobile.feature.pelrerel.R
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInConfirmationPresenter
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.presenter.CheckInConfirmationPresenterImpl
import com.lorvirio.alarmmobile.feature.pelrerel.ixmeren.ui.view.CheckInConfirmationView
import com.lorvirio.alarmmobile.feature.pelrerel.databinding.PelreRelCheckinConfirmationFragmentBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.controller.LoginCommandHandler
import java.util.Date
import app.core.NotificationAction
import landalor.formatCheckInDate
import com.lorvirio.alarmmobile.android.util.viewBinding

class CheckInConfirmationFragment : AlarmMvpFragment<LoginCommandHandler, CheckInConfirmationView, CheckInConfirmationPresenter>(R.layout.safety_button_checkin_confirmation_fragment),
        CheckInConfirmationView {

    private val checkInConfirmationBinding by viewBinding(PelreRelCheckinConfirmationFragmentBinding::bind)

    override fun createPresenter(): CheckInConfirmationPresenter {
        return CheckInConfirmationPresenterImpl(alarmApplication)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(checkInConfirmationBinding) {
            doneButton.setOnClickListener { onConfirmClicked(it) }
            toolbarBinding.closeButton.setOnClickListener { onCloseClicked(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Hidden on every resume, because the layout carries its own toolbar with a close button.
        activityHost.supportActionBar?.hide()
    }

    override fun showScheduledCheckIn(scheduledDate: Date, minToRespond: Int) {
        with(checkInConfirmationBinding) {
            // Formatted by the formatCheckInDate extension; with no context, the text is set to
            // null.
            confirmationDate.text = context?.let { it.formatCheckInDate(scheduledDate) }

            // minToRespond fills the format string, so a value of 15 puts 15 into the second
            // description; with no context, the text is null.
            confirmationDescription2.text = context?.getString(
                    R.string.safety_button_check_in_confirmation_description_2,
                    minToRespond)
        }
    }

    override fun dismiss() {
        // Filters are cleared first, then the request list opens with CREATE as its operation.
        clearFilters()
        openFragment(CheckInRequestsListFragment.newInstance(
                operation = NotificationAction.CREATE
        ), true)
    }

    private fun onCloseClicked(view: View) {
        clearFilters()
    }

    private fun onConfirmClicked(view: View) {
        presenter.onConfirmClicked()
    }

}
