/*
 * Presenter for the phone number step. onStart fetches the supported countries under a loading
 * indicator and then picks a default country code if none is set. onCountrySelected replaces the
 * held country, and onPhoneNumberChanged only toggles the submit button. submitPhoneNumber stores
 * the prefix and number, then asks the client to verify the number with the country id. A
 * ValidatePhoneNumberResponse ends loading and chooses between the two screens, while a failed
 * ValidatePhoneNumberRequest ends loading and calls onFenceUpdated.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.presenter

import app.core2.AlarmAppContract
import android.os.Bundle
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.ValidatePhoneNumberResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.setupflow.ui.view.AddPhoneNumberView
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.http.HttpException2
import kotlinx.coroutines.launch
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import welbenor.FetchSupportedCountriesUseCase
import app.torvavio.RequestClient
import app.welbenor.requests.ValidatePhoneNumberRequest
import app.mivetix.InputFieldValidator
import app.mivetix.PelreRelSettings
import app.ambient.data2.SessionManager2
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import java.util.Locale

class AddPhoneNumberPresenterImpl @JvmOverloads constructor(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val fetchSupportedCountriesUseCase: FetchSupportedCountriesUseCase = FetchSupportedCountriesUseCase(),
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application)
) : AlarmPresenterImpl<AddPhoneNumberView, WelbenorClient>(application, msaManager, requestProcessor), AddPhoneNumberPresenter {

    /**
     * Set only in submitPhoneNumber and used later to build what showResultWithState shows.
     */
    private var phonePrefix: String = ""
    private var phoneNumber: String = ""
    /**
     * Starts with an empty country code, which onCountriesLoaded treats as "no country chosen
     * yet".
     */
    private var selectedCountry = CountryInfoItem()

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    fun onCountriesLoaded(countriesInfoList: List<CountryInfoItem>) {
        // A country code that is already set is kept. Otherwise the code comes from the listed
        // country named by IconRegistry.defaultCountryName(), then from the saved preference, then
        // from the default locale's country. For example, with no name match and an empty
        // preference, a default locale of Locale.US gives "US".
        if (selectedCountry.countryCode.isEmpty()) {
            selectedCountry.countryCode = countriesInfoList.find { it.countryName == IconRegistry.defaultCountryName() }?.countryCode ?: run {
                // No listed country matched, so use the country code saved in the preferences
                preferenceAdapter.getCountryCode().ifEmpty {
                    // Nothing saved either, so use the country of the default locale
                    Locale.getDefault().country
                }
            }
        }
        view?.onCountriesLoaded(selectedCountry.countryCode, countriesInfoList)
        // Before the first submit this sends an empty string, because phoneNumber is set only in
        // submitPhoneNumber.
        view?.onPhoneNumberChanged(phoneNumber)
    }

    override fun onPhoneNumberChanged(phoneNumberInput: String) {
        // Only toggles the button; the typed value is not stored here.
        view?.setSubmitEnabled(InputFieldValidator.isValid(phoneNumberInput))
    }

    override fun onCountrySelected(countryInfoItem: CountryInfoItem) {
        // Replaces the held item. If the new item has a non-empty code, a later onCountriesLoaded
        // keeps it instead of choosing a default.
        selectedCountry = countryInfoItem
    }

    override fun <T : WebRequest<*>> onRequestFailed(request: T, httpException: HttpException2) {
        when (request) {
            is ValidatePhoneNumberRequest -> {
                view?.setLoading(false)
                // Besides ending loading, the view is notified through onFenceUpdated.
                view?.onFenceUpdated()
            }
        }
    }

    override fun onStart() {
        presenterScope.launch {
            // Loading is turned on before the country fetch, and turned off only after
            // onCountriesLoaded has updated the view.
            view?.setLoading(true)
            val countriesInfoList = fetchSupportedCountriesUseCase.run(mAlarmApplication, model)
            onCountriesLoaded(countriesInfoList)
            view?.setLoading(false)
        }
    }

    override fun submitPhoneNumber(phoneNumberPrefixInput: String, phoneNumberInput: String, countryId: Int) {
        phonePrefix = phoneNumberPrefixInput
        phoneNumber = phoneNumberInput
        view?.setLoading(true)
        // Only the number and country id go to the client; the prefix is kept locally for display.
        model?.verifyPhoneNumber(phoneNumber, countryId)
    }

    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle?) {
        when (response) {
            is ValidatePhoneNumberResponse -> {
                view?.setLoading(false)
                response.let {
                    // When the flag is set, prefix and number are joined with no separator, for
                    // example "+44" and "7700" give "+447700". Otherwise only the number without
                    // its prefix is passed on.
                    if (it.showPhoneNumberConfirmationScreen) {
                        view?.showPhoneError(phonePrefix + phoneNumber)
                    } else {
                        view?.showPhoneNumber(phoneNumber)
                    }
                }
            }
        }
    }
}
