/*
 * Static intro step of the setup flow with no presenter. The close button finishes the host
 * activity, and the next button opens the phone number screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import app.ui.binding2.WelbenorInfoBinding
import com.lorvirio.alarmmobile.presentation.fragment.AlarmFragment
import app.alarm.model.PhoneNumberAction
import app.resources2.LayoutIds
import app.ui.binding4.bindWelbenorCloseButton
import app.ui.fragmentViewBinding

class WhatIsWelbenorFragment : AlarmFragment(LayoutIds.welbenor_setup_what_is_welbenor_fragment) {

    private val whatIsWelbenorViewBinding by fragmentViewBinding(WelbenorInfoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(whatIsWelbenorViewBinding) {
            toolbar.bindWelbenorCloseButton { activity?.finish() }
            nextButton.setOnClickListener {
                // The action passed to newInstance tells AddPhoneNumberFragment to run its
                // add-number case.
                openFragment(AddPhoneNumberFragment.newInstance(PhoneNumberAction.ADD_PHONE_NUMBER), true)
            }
        }
    }
}
