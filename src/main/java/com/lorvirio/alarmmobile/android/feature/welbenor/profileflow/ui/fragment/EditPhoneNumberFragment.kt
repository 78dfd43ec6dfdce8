/*
 * Shows a phone number entry screen for editing the user's number and relays its input to an
 * EditPhoneNumberPresenter. The root view of the layout binding is the phone input itself, holding
 * the prefix, the number and the selected country. Country picks and the toolbar Save action go to
 * the presenter. The presenter answers through the EditPhoneNumberView callbacks, which refill the
 * input, load the country list or open the next screen.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.fragment

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import app.welbenor.client.WelbenorClient

import com.lorvirio.alarmmobile.android.databinding.WelbenorEnterPhoneNumberViewBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditPhoneNumberPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter.EditPhoneNumberPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditPhoneNumberView
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment.ConfirmPhoneNumberFragment
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment

import welbenor.PhoneNumberInputBinder

import app.resources2.LayoutIds
import app.resources2.StringResources

import com.lorvirio.alarmmobile.android.util.viewBinding

class EditPhoneNumberFragment :
    AlarmMvpFragment<WelbenorClient, EditPhoneNumberView, EditPhoneNumberPresenter>(
        LayoutIds.welbenor_enter_phone_number_view
    ), EditPhoneNumberView {

    /**
     * Bound to the inflated layout. Its root exposes phoneNumberPrefixInput, phoneNumberInput and
     * selectedCountryId, which are read at save time.
     */
    private val enterPhoneNumberViewBinding: WelbenorEnterPhoneNumberViewBinding by viewBinding(
        WelbenorEnterPhoneNumberViewBinding::bind
    )

    // region Lifecycle
    override fun createPresenter(): EditPhoneNumberPresenter = EditPhoneNumberPresenterImpl(alarmApplication)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A country picked in the input view goes straight to the presenter, so the view keeps no
        // selection logic of its own.
        enterPhoneNumberViewBinding.root.setOnCountrySelectedListener(presenter::onCountrySelected)
    }

    // endregion Lifecycle

    // region Configuration
    override fun getTitleId() = StringResources.welbenor_edit_phone_number

    override fun isTransitionEnabled() = true
    // endregion Configuration

    // region Toolbar
    override fun inflateMenu(menu: Menu, inflater: MenuInflater) {
        super.inflateMenu(menu, inflater)
        // Save is wired through the item's actionView. If actionView is null, the item gets no
        // click listener and Save does nothing.
        addSimpleTextItem(menu, getString(StringResources.save)).actionView?.setOnClickListener(::onSaveClicked)
    }
    // endregion Toolbar

    private fun onSaveClicked(view: View) {
        val binding = enterPhoneNumberViewBinding
        // All three values are read from the view at click time, so the presenter gets whatever
        // the user sees at that moment.
        presenter?.submitPhoneNumber(
            binding.root.phoneNumberPrefixInput,
            binding.root.phoneNumberInput,
            binding.root.selectedCountryId
        )
    }

    // region EditPhoneNumberView
    override fun onPhoneNumberChanged(phoneNumber: String) {
        enterPhoneNumberViewBinding.root.setPhoneNumberInput(phoneNumber)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        // "EDIT_PHONE_NUMBER" is handed to ConfirmPhoneNumberFragment along with the number, and
        // true is passed to openFragment.
        openFragment(
            ConfirmPhoneNumberFragment.newInstance(
                phoneNumber, "EDIT_PHONE_NUMBER"
            ),
            true
        )
    }

    override fun showPhoneNumberError(phoneNumber: String) {
        openFragment(EnterVerificationCodeFragment.newInstance(phoneNumber), true)
    }

    override fun showLoading(isLoading: Boolean) {
        // true closes any open dialogs through dismissDialogs; false calls updateDrawerState.
        if (isLoading) {
            dismissDialogs()
        } else {
            updateDrawerState()
        }
    }

    override fun onCountriesLoaded(countryCode: String, countriesInfoList: List<CountryInfoItem>) {
        // PhoneNumberInputBinder fills the root input view with the loaded countries and the given
        // country code.
        PhoneNumberInputBinder.setCountryCodes(enterPhoneNumberViewBinding.root, countryCode, countriesInfoList)
    }
    // endregion EditPhoneNumberView
}
