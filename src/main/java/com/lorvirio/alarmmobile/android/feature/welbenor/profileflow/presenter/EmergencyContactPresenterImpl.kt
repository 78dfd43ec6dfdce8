/*
 * Presenter for an emergency contact form that loads supported countries, fills the form from the
 * device contact picker or a cached profile entry, enables submitting only while both name and
 * number pass InputFieldValidator, and saves through the WelbenorClient model. The mutable
 * `contact` and `selectedCountry` fields hold the form between calls. Country defaulting in
 * onCountriesLoaded reads `contact`, so a number loaded by editContact before the countries arrive
 * has its prefix trimmed there.
 */
package com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.presenter

import android.os.Bundle

import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.welbenor.client.WelbenorClient
import app.welbenor.client.WelbenorClientImpl
import app.torvavio.RequestClient
import app.mivetix.InputFieldValidator
import app.mivetix.PelreRelSettings
import app.security.WebRequest
import app.webservice.coroutine.CoroutineResponse
import evvato.ContactLoader
import welbenor.FetchSupportedCountriesUseCase
import welbenor.requests.DeleteEmergencyContactRequest

import com.lorvirio.alarmmobile.android.businessobject.CSContact
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.CountryInfoItem
import com.lorvirio.alarmmobile.android.feature.welbenor.core.webservices.response.UpdateWelbenorProfileResponse
import com.lorvirio.alarmmobile.android.feature.welbenor.profileflow.ui.view.EmergencyContactView
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.GetPelreRelProfileResponse
import com.lorvirio.alarmmobile.model.pelrerel.webservice.response.PelreRelEmergencyContact
import com.lorvirio.alarmmobile.model.shared.webservice.error.RequestException
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl

import kotlinx.coroutines.launch

class EmergencyContactPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val fetchCountriesInfoListUseCase: FetchSupportedCountriesUseCase = FetchSupportedCountriesUseCase(),
    private val preferenceAdapter: PelreRelSettings = PelreRelSettings(application)) :
    AlarmPresenterImpl<EmergencyContactView, WelbenorClient>(application, msaManager, requestProcessor), EmergencyContactPresenter {

    private val alarmApplication = application
    /**
     * Working copy of the contact: addContact writes its name, updateContact its phone number,
     * editContact replaces it, and submitContact copies it into the save request.
     */
    private var contact: PelreRelEmergencyContact = PelreRelEmergencyContact()
    /**
     * Starts with an empty country code; onCountriesLoaded fills it only while that code is still
     * empty, and onCountrySelected replaces the whole item.
     */
    private var selectedCountry: CountryInfoItem = CountryInfoItem()

    override fun createComponent(): WelbenorClient {
        return WelbenorClientImpl(host, errorHandler, this)
    }

    /**
     * A denied permission opens a dialog with the permission request code, and a RESULT_OK answer
     * to it reaches onActivityResult as onContactRemoved.
     */
    override fun onContactsPermissionResult(hasContactsPermission: Boolean) {
        if (hasContactsPermission) {
            view?.onContactAdded()
        } else view?.showRemoveDialog(WELBENOR_PICK_CONTACTS_PERMISSION)
    }

    fun onCountriesLoaded(countriesInfoList: List<CountryInfoItem>) {
        // Pick the default country from the contact's phone number or the stored preference.
        if (selectedCountry.countryCode.orEmpty().isEmpty()) {
            // The trim keeps the number from index prefix length minus one, so prefix "+44"
            // (length 3) turns "4412345" into "12345". If no country matches the stored id, both
            // the code and the number stay unchanged.
            if (contact.phoneNumber.orEmpty().isNotEmpty()) {
                countriesInfoList.find { it.countryId == contact.phoneNumberCountryId }?.let {
                    selectedCountry.countryCode = it.countryCode
                    contact.phoneNumber = contact.phoneNumber.orEmpty().substring(it.phonePrefix.orEmpty().length - 1)
                }
            } else {
                selectedCountry.countryCode = preferenceAdapter.getCountryCode()
            }
        }
        // The code can still be empty here, since orEmpty() passes an empty string to the view.
        view?.onCountriesLoaded(selectedCountry.countryCode.orEmpty(), countriesInfoList)
        view?.onPhoneNumberChanged(contact.phoneNumber.orEmpty())
    }

    /**
     * Only the name is stored here; updateContact stores the number, and both recompute the
     * enabled state from the same two checks.
     */
    override fun addContact(name: String, phoneNumber: String) {
        // Store the entered name and refresh whether the contact can be submitted.
        contact.name = name
        view?.setContactEnabled(InputFieldValidator.isValid(name) && InputFieldValidator.isValid(phoneNumber))
    }

    override fun onCountrySelected(countryInfoItem: CountryInfoItem) {
        selectedCountry = countryInfoItem
    }

    /**
     * Only a failed DeleteEmergencyContactRequest hides the loading indicator here; other failed
     * requests leave the view unchanged.
     */
    override fun <T : WebRequest<*>?> onRequestError(request: T, httpException: HttpException2?) {
        when (request) {
            is DeleteEmergencyContactRequest -> view?.showLoading(false)
        }
    }

    override fun setContactResolver(contactResolver: ContactLoader) {
        scope.launch {
            contactResolver.fetchContact(this@EmergencyContactPresenterImpl)
        }
    }

    override fun onAddContactClicked() {
        view?.onContactSaved()
    }

    /**
     * The local `contact` shadows the field, so the field is left unchanged: name, number and
     * country come from the arguments and the remaining fields from the working copy. Loading is
     * hidden only in the error handler, and nothing runs when `model` is null.
     */
    override fun submitContact(name: String, phoneNumber: String, countryId: Int) {
        view?.showLoading(true)

        scope.launch {
            model?.let {
                val contact = contact.copy(
                    name = name,
                    phoneNumberCountryId = countryId,
                    phoneNumber = phoneNumber)

                val response = it.savePelreRelContact(contact)
                response?.handle(object : CoroutineResponse.SuccessHandler<UpdateWelbenorProfileResponse> {
                    override suspend fun handle(response: UpdateWelbenorProfileResponse) {
                        view?.onContactCleared()
                    }
                }, object : CoroutineResponse.ErrorHandler {
                    override suspend fun handle(e: RequestException, callback: (() -> Unit)?) {
                        view?.showLoading(false)
                        // A server-side HttpException2 cause supplies the server's message; any
                        // other failure uses the exception's localized message, or an empty
                        // string.
                        val cause = e.cause
                        if (cause is HttpException2) {
                            view?.showPhoneNumberErrorMessage(cause.errorMessage.serverErrorMessage)
                        } else {
                            view?.showPhoneNumberErrorMessage(e.localizedMessage ?: "")
                        }
                    }
                })
            }
        }
    }

    /**
     * Only the first phone number is used; a contact without numbers changes nothing.
     */
    override fun onContactFetched(fetchedContact: CSContact) {
        fetchedContact.phoneNumbers?.firstOrNull()?.number?.apply {
            applyContact(fetchedContact.fullName, this)
        }
    }

    /**
     * An id is looked up among the first profile's emergency contacts in the cached profile
     * response; a missing cache or an unknown id does nothing. A null id only clears the phone
     * number field.
     */
    override fun editContact(editContactId: Int?) {
        if (editContactId != null) {
            (alarmApplication.getCachedResponse(GetPelreRelProfileResponse::class.java))?.firstProfile?.emergencyContacts?.find { it.id == editContactId }?.apply {
                // Copying gives the form its own instance, so later edits to `contact` do not
                // reassign fields on the cached entry object.
                contact = this.copy()
                view?.onContactDeleted()
                applyContact(this.name.orEmpty(), this.phoneNumber.orEmpty())
            }
        } else view?.onPhoneNumberChanged("")
    }

    override fun onStart() {
        scope.launch {
            view?.showLoading(true)
            // The countries are awaited before onCountriesLoaded runs, and loading stays visible
            // until defaulting finishes.
            val countries = fetchCountriesInfoListUseCase.run(host, model)
            onCountriesLoaded(countries)
            view?.showLoading(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int) {
        when (requestCode) {
            WELBENOR_PICK_CONTACT -> if (resultCode == RESULT_OK) {
                // The update runs only when the working contact already has an id, such as one set
                // by editContact.
                contact.id?.apply {
                    view?.showLoading(true)
                    scope.launch {
                        model?.let {
                            val response = it.updateEmergencyContact(this@apply)
                            // A null response leaves the loading indicator showing.
                            response?.apply {
                                view?.showLoading(false)
                                view?.onContactCleared()
                            }
                        }
                    }

                }
            }
            WELBENOR_PICK_CONTACTS_PERMISSION -> {
                if (resultCode == RESULT_OK) view?.onContactRemoved()
            }
        }
    }

    override fun pickContact() {
        view?.showContactDialog(WELBENOR_PICK_CONTACT)
    }

    override fun dismissDialog() {
        view?.onContactCleared()
    }

    override fun updateContact(name: String, phoneNumber: String) {
        contact.phoneNumber = phoneNumber
        view?.setContactEnabled(InputFieldValidator.isValid(name) && InputFieldValidator.isValid(phoneNumber))
    }

    override fun onViewCreated() {
        super.onViewCreated()
        view?.showLoading(false)
    }

    /**
     * The field updates come before addContact and updateContact, which then store the name and
     * the number and recompute the enabled state.
     */
    private fun applyContact(name: String, phoneNumber: String) {
        view?.showContactName(name)
        view?.onPhoneNumberChanged(phoneNumber)
        addContact(name, phoneNumber)
        updateContact(name, phoneNumber)
    }

    /**
     * The two request codes tell onActivityResult which dialog answered, and RESULT_OK is compared
     * against its result code.
     */
    companion object {
        private const val WELBENOR_PICK_CONTACT = 1001
        private const val WELBENOR_PICK_CONTACTS_PERMISSION = 1002
        private const val RESULT_OK = 1
    }
}
