/*
 * Stateless helpers for a PhoneNumberInputView. One attaches a phone text watcher and a country
 * selection callback, and the other fills the country code spinner from a country list.
 */
package welbenor

import app.pelrerel.ui.CountryCodeAdapter
import app.mivetix.PinTextWatcher
import com.lorvirio.alarmmobile.android.feature.welbenor.core.view.PhoneNumberInputView
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem

internal object PhoneNumberInputBinder {
    fun bindListeners(
        phoneNumberInputView: PhoneNumberInputView,
        textChangedListener: PinTextWatcher,
        onItemSelectedAction: (CountryInfoItem) -> Unit
    ) {
        // The watcher goes through addPhoneTextWatcher and the selection callback through a
        // setter, so each may act differently when bindListeners runs more than once.
        phoneNumberInputView.addPhoneTextWatcher(textChangedListener)
        phoneNumberInputView.setOnCountrySelectedListener(onItemSelectedAction)
    }

    fun setCountryCodes(
        phoneNumberInputView: PhoneNumberInputView,
        countryCode: String,
        countriesInfoList: List<CountryInfoItem>,
    ) {
        // A new CountryCodeAdapter is built on each call from the view's own context, and
        // countryCode is handed to the view along with it.
        phoneNumberInputView.setCountryCodeSpinnerAdapter(
            CountryCodeAdapter(
                phoneNumberInputView.context,
                countriesInfoList
            ), countryCode
        )
    }
}
