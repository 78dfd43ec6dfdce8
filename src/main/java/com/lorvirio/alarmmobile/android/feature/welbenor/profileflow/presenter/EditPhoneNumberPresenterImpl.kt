/*
 * Drives the phone number screen. onStart fetches the supported countries in a coroutine, and
 * onCountriesLoaded picks the starting country, splits the cached number into a prefix and a local
 * part, and shows both. submitPhoneNumber stores the user's prefix and number and asks the
 * WelbenorClient to verify them. The ValidatePhoneNumberResponse then decides between a
 * confirmation of the full number and an error. The phonePrefix and phoneNumber fields are shared
 * by these steps, so the text shown after validation is whatever the last submit or split left
 * there.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.ValidatePhoneNumberResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EditPhoneNumberView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.http.HttpException2
import kotlinx.coroutines.launch
import welbenor.FetchSupportedCountriesUseCase
import app.torvavio.RequestClient
import app.welbenor.requests.ValidatePhoneNumberRequest
import app.mivetix.PelreRelSettings
import app.security.WebRequest
import app.ambient.data2.SessionManager2
import app.webservice.coroutine.ResponseBase

class EditPhoneNumberPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val fetchSupportedCountriesUseCase: FetchSupportedCountriesUseCase = FetchSupportedCountriesUseCase(),
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application)
) : AlarmPresenterImpl<EditPhoneNumberView, WelbenorClient>(application, msaManager, requestProcessor),
    EditPhoneNumberPresenter {

    /**
     * Starts with an empty country code. onCountriesLoaded fills that code in place, while
     * onCountrySelected replaces the whole item.
     */
    private var selectedCountry = CountryInfoItem()
    private var phoneNumber = mAlarmApplication.getCachedResponse(GetPelreRelProfileResponse::class.java)
        ?.firstProfile
        ?.phoneNumber
        .toString()
    private var phonePrefix = ""

    /**
     * Read from the cached profile on every access, and falls back to 1 when there is no cached
     * profile or country id.
     */
    private val countryId: Int
        get() = mAlarmApplication.getCachedResponse(GetPelreRelProfileResponse::class.java)
            ?.firstProfile
            ?.phoneNumberCountryId
            ?: 1

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(mAlarmApplication, mRequestProcessor, this)
    }

    fun onCountriesLoaded(countriesInfoList: List<CountryInfoItem>) {

        //set the previously saved phone prefix as selected
        if (selectedCountry.countryCode.isEmpty()) {
            countriesInfoList.firstOrNull { countryInfo -> countryInfo.countryId == countryId }
                ?.run {
                    selectedCountry.countryCode = countryCode
                    // The first phonePrefix.length - 1 characters become the prefix. For example,
                    // phonePrefix "+1" and stored "15551234567" give prefix "1" and number
                    // "5551234567". substring throws if the number is shorter than that.
                    this@EditPhoneNumberPresenterImpl.phonePrefix = phoneNumber.substring(0, phonePrefix.length - 1)
                    phoneNumber = phoneNumber.substring(phonePrefix.length - 1)
                } ?: run {
                selectedCountry.countryCode = preferenceAdapter.getCountryCode()
            }
        }

        view?.onCountriesLoaded(
            selectedCountry.countryCode,
            countriesInfoList
        )
        view?.onPhoneNumberChanged(phoneNumber)
    }

    override fun onCountrySelected(countryInfoItem: CountryInfoItem) {
        selectedCountry = countryInfoItem
    }

    override fun onStart() {
        // The fetch runs in presenterScope, and the loading indicator stays on around it;
        // onCountriesLoaded runs once the list has come back.
        presenterScope.launch {
            view?.showLoading(true)
            val countriesInfoList = fetchSupportedCountriesUseCase.run(mAlarmApplication, model)
            onCountriesLoaded(countriesInfoList)
            view?.showLoading(false)
        }
    }

    override fun <T : ResponseBase?> showWebServiceResult(
        response: T,
        extraData: Bundle?
    ) {
        when (response) {
            is ValidatePhoneNumberResponse -> {
                view?.showLoading(false)
                // The confirmation joins the prefix and the number, while the error path passes
                // only the local number.
                if (response.showPhoneNumberConfirmationScreen) {
                    view?.showPhoneNumber(phonePrefix + phoneNumber)
                } else {
                    view?.showPhoneNumberError(phoneNumber)
                }
            }
        }
    }

    override fun <T : WebRequest<*>?> onRequestError(
        request: T,
        httpException: HttpException2
    ) {
        when (request) {
            is ValidatePhoneNumberRequest -> view?.showLoading(false)
        }
    }

    override fun submitPhoneNumber(
        phoneNumberPrefixInput: String,
        phoneNumberInput: String,
        countryId: Int
    ) {
        // The countryId parameter hides the countryId property, so verification uses the caller's
        // id rather than the cached one.
        phonePrefix = phoneNumberPrefixInput
        phoneNumber = phoneNumberInput
        view?.showLoading(true)
        model?.verifyPhoneNumber(phoneNumber, countryId)
    }

    companion object
}
