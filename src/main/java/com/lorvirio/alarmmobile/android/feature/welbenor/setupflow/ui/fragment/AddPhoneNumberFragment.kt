/*
 * Collects a phone number with a country selection and passes it to the presenter to check. Typing
 * goes through a watcher to the presenter's onPhoneNumberChanged, and the presenter can push a
 * value back into the input through this view's onPhoneNumberChanged; country lists arrive through
 * onCountriesLoaded. The next button sends the prefix, the number and the selected country id. The
 * presenter then opens either the verification screen or the confirmation screen, and the
 * confirmation screen also receives the navigation flow name that newInstance stored in the
 * arguments.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.lorvirio.alarmmobile.android.util.viewBinding
import app.welbenor.client.WelbenorClient
import com.lorvirio.alarmmobile.android.R
import app.ui.binding2.PhoneNumberEntryBinding
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddPhoneNumberPresenter
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter.AddPhoneNumberPresenterImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.WelbenorSetupActivity
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddPhoneNumberView
import com.lorvirio.alarmmobile.presentation.fragment.AlarmMvpFragment
import app.alarm.model.PhoneNumberAction
import welbenor.PhoneNumberInputBinder
import app.ui.binding4.bindWelbenorBackButton
import app.ui.binding4.bindWelbenorCloseButton
import app.mivetix.PinTextWatcher

@StabilityInferred(parameters = 0)
class AddPhoneNumberFragment :
    AlarmMvpFragment<WelbenorClient, AddPhoneNumberView, AddPhoneNumberPresenter>(
        R.layout.welbenor_setup_add_phone_number_fragment
    ), AddPhoneNumberView {
    /**
     * Built lazily on first use, so one watcher instance is kept for the life of the fragment
     * object and reused if the view is created again.
     */
    private val textWatcher: PinTextWatcher by lazy {
        PinTextWatcher { text -> presenter?.onPhoneNumberChanged(text) }
    }
    private val addPhoneNumberViewBinding: PhoneNumberEntryBinding by viewBinding(PhoneNumberEntryBinding::bind)

    override fun createPresenter(): AddPhoneNumberPresenter =
        AddPhoneNumberPresenterImpl(alarmApplication)

    /**
     * This screen has the same host requirement as the other setup screens: only
     * WelbenorSetupActivity is accepted.
     */
    override fun setLoading(isLoading: Boolean) {
        (activityHost as WelbenorSetupActivity).setLoading(isLoading)
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        addPhoneNumberViewBinding.nextButton.isEnabled = isEnabled
    }

    override fun onPhoneNumberChanged(phoneNumber: String) {
        addPhoneNumberViewBinding.phoneNumberInput.setPhoneNumberInput(phoneNumber)
    }

    override fun showPhoneNumber(phoneNumber: String) {
        openFragment(VerifyPhoneNumberFragment.newInstance(phoneNumber), true)
    }

    override fun showPhoneError(phoneNumber: String) {
        // If the fragment was not made through newInstance, getString returns null, and toString
        // turns it into the text "null", which is passed on as the flow name.
        openFragment(
            ConfirmPhoneNumberFragment.newInstance(
                phoneNumber,
                arguments?.getString(NAVIGATION_FLOW_KEY).toString()
            ),
            true
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val binding = addPhoneNumberViewBinding

        with(binding.toolbar) {
            bindWelbenorBackButton { finishFragment() }
            bindWelbenorCloseButton { activity?.finish() }
        }
        binding.nextButton.setOnClickListener {
            presenter?.submitPhoneNumber(binding.phoneNumberInput.phoneNumberPrefixInput, binding.phoneNumberInput.phoneNumberInput, binding.phoneNumberInput.selectedCountryId)
        }
        // presenter::onCountrySelected is a bound reference, so it captures the presenter held at
        // the moment onViewCreated runs.
        PhoneNumberInputBinder.bindListeners(
            binding.phoneNumberInput,
            textWatcher,
            presenter::onCountrySelected,
        )
    }

    /**
     * After a fence update, focus returns to the number field so the user can keep typing.
     */
    override fun onFenceUpdated() {
        addPhoneNumberViewBinding.phoneNumberInput.focusPhoneNumberField()
    }

    override fun onCountriesLoaded(countryCode: String, countriesInfoList: List<CountryInfoItem>) {
        PhoneNumberInputBinder.setCountryCodes(addPhoneNumberViewBinding.phoneNumberInput, countryCode, countriesInfoList)
    }

    companion object {
        private const val NAVIGATION_FLOW_KEY = "NAVIGATION_FLOW_KEY"

        /**
         * Only the enum name is stored; the confirmation screen turns it back into a
         * PhoneNumberAction with fromName.
         */
        fun newInstance(navigationFlow: PhoneNumberAction): AddPhoneNumberFragment {
            return AddPhoneNumberFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(NAVIGATION_FLOW_KEY, navigationFlow.name)
                    }
            }
        }
    }
}
