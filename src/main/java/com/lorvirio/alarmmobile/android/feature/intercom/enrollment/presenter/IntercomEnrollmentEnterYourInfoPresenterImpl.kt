/*
 * Tracks whether the first, last and company name inputs are empty, and turns those three flags
 * into a field-state option and a next-button flag that drive the enrollment info view. Text
 * updates from the view feed MutableStateFlows. onViewCreated reads the first contact from the
 * cached contact list response, configures the unit and company fields, and only then subscribes
 * to the derived flows in viewScope. Submitting sends either a first/last name update or a company
 * name update through the ContactNameRequests model. Request lifecycle callbacks change the view's
 * loading and error display for name-update requests.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.intercom.settings.ContactNameCallbacks
import app.intercom.settings.ContactNameRequests
import app.torvavio.RequestClient
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentEnterYourInfoView
import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.webservice.response.UpdateIntercomContactNameResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import intercom3.IntercomContactNameUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import namefields.NameFieldsOption

/**
 * Presenter component for the enter info screen within the intercom enrollment workflow.
 */
@StabilityInferred(parameters = 0)
class IntercomEnrollmentEnterYourInfoPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2()
) : AlarmPresenterImpl<IntercomEnrollmentEnterYourInfoView, ContactNameCallbacks>(
    application,
    msaManager,
    requestProcessor
),
    IntercomEnrollmentEnterYourInfoPresenter {

    /**
     * All three flags start true, so before any input the derived flows yield
     * ALL_NAME_FIELDS_ENABLED and a disabled next button. StateFlow drops an emit equal to its
     * current value, so typing that keeps a field non-empty does not recompute the combined flows.
     */
    private val firstNameEmpty = MutableStateFlow<Boolean>(true)
    private val lastNameEmpty = MutableStateFlow<Boolean>(true)
    private val companyNameEmpty = MutableStateFlow<Boolean>(true)

    /**
     * Derived in init from the three flags; nothing is produced until subscribeToViewEvents
     * collects it.
     */
    private val editTextUiState: Flow<NameFieldsOption>

    private val nextButtonEnabled: Flow<Boolean>

    // ------------------- BEGIN Implements IntercomEnrollmentEnterYourInfoPresenter -----------//

    override fun updateFirstName(content: String) {
        // Only the emptiness of the text is stored, not the text itself; for example, "" emits
        // true.
        presenterScope.launch {
            firstNameEmpty.emit(content.isEmpty())
        }
    }

    override fun updateLastName(content: String) {
        presenterScope.launch {
            lastNameEmpty.emit(content.isEmpty())
        }
    }

    override fun updateCompanyName(content: String) {
        presenterScope.launch {
            companyNameEmpty.emit(content.isEmpty())
        }
    }

    // ------------------- END Implements IntercomEnrollmentEnterYourInfoPresenter -------------//

    init {
        // The inner flag is true only when both first and last names are empty. Traced: first
        // "Ann", last "", company "" gives an inner flag of false, so FIRST_LAST_NAME_ENABLED.
        // Empty first and last names with company "Acme" give COMPANY_NAME_ENABLED.
        editTextUiState = combine(
            combine(firstNameEmpty, lastNameEmpty) { empty1, empty2 -> empty1 && empty2 },
            companyNameEmpty
        ) { empty1, empty2 ->
            when {
                empty1 && empty2 -> NameFieldsOption.ALL_NAME_FIELDS_ENABLED
                !empty1 -> NameFieldsOption.FIRST_LAST_NAME_ENABLED
                else -> NameFieldsOption.COMPANY_NAME_ENABLED
            }
        }
        // Enabled when both first and last names are filled, or when the company name is filled.
        // For example, first "Ann" with an empty last name and an empty company stays disabled;
        // adding last name "Lee" enables it.
        nextButtonEnabled = combine(
            combine(firstNameEmpty, lastNameEmpty) { empty1, empty2 -> !empty1 && !empty2 },
            companyNameEmpty
        ) { empty1, empty2 ->
            empty1 || !empty2
        }
    }

    /**
     * Passes this presenter as the ContactNameCallbacks, so request events come back to the
     * overrides below.
     */
    override fun createComponent(): ContactNameRequests {
        return ContactNameRequests(
            mAlarmApplication,
            mRequestProcessor,
            this
        )
    }

    override fun <T : WebRequest<*>?> showDialogWithCallback(
        request: T
    ) {
        super.showDialogWithCallback(request)

        // Only name-update requests change the view here; other requests get just the base
        // handling.
        when (request) {
            is IntercomContactNameUpdate -> getView()?.showLoading()
        }
    }

    override fun <T : WebRequest<*>?> onRequestFailed(
        request: T,
        httpException: HttpException2
    ) {
        super.onRequestFailed(request, httpException)

        when (request) {
            is IntercomContactNameUpdate -> getView()?.showLoading()
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Only the first contact of the cached response is used. A missing response or an empty
        // list leaves the view untouched, and no flows are subscribed.
        val currentContactList = mAlarmApplication.getResponse(GetIntercomContactListResponse::class.java)
            ?.contactList?.firstOrNull()

        // Set a unit name or hide the company name form depending on if we got a unit name or not.
        if (currentContactList != null) {
            if (currentContactList.unitName.isNotEmpty()) {
                getView()?.setUnitNumber(currentContactList.unitName)
                getView()?.setCompanyNameVisibility(View.VISIBLE)
            } else {
                getView()?.setCompanyNameVisibility(View.GONE)
            }

            // Both flows are collected in viewScope; if it is null, nothing is collected and the
            // next button is never updated from input.
            viewScope?.launch {
                subscribeToViewEvents(this)
            }
        }
    }

    override fun <T : ResponseBase> showWebServiceResult(
        response: T,
        extraData: Bundle?
    ) {
        super.showWebServiceResult(response, extraData)

        // Only UpdateIntercomContactNameResponse triggers showNameUpdateError; other responses get
        // only the base handling.
        when (response) {
            is UpdateIntercomContactNameResponse -> showNameUpdateError()
        }
    }

    /**
     * Show loading and update the name fields with an error.
     */
    private fun showNameUpdateError() {
        getView()?.showLoading()
        getView()?.showNameError()
    }

    override fun submitEnrollmentInfo(
        firstName: String,
        lastName: String,
        companyName: String
    ) {
        // hideLoading runs before the branch, even when neither branch sends a request.
        getView()?.hideLoading()

        // First and last names take precedence: with all three fields filled, only
        // updateContactName is sent, and with all three empty, nothing is sent.
        if (firstName.isNotEmpty() && lastName.isNotEmpty()) {
            getModel()?.updateContactName(
                firstName,
                lastName
            )
        } else if (companyName.isNotEmpty()) {
            getModel()?.updateCompanyName(companyName)
        }
    }

    override fun onNextClicked() {
        // Without a cached contact, the click does nothing.
        val currentContactList = mAlarmApplication.getResponse(GetIntercomContactListResponse::class.java)
            ?.contactList?.firstOrNull() ?: return

        if (currentContactList.firstName.isNotEmpty() && currentContactList.lastName.isNotEmpty()) {
            getView()?.setName(currentContactList.firstName, currentContactList.lastName)
        } else if (currentContactList.firstName.isEmpty() && currentContactList.lastName.isNotEmpty()) {
            getView()?.setCompanyName(currentContactList.lastName)
        }
    }

    /**
     * Subscribe to changes in view interactions
     */
    private fun subscribeToViewEvents(scope: CoroutineScope) {
        // Each flow gets its own coroutine in the given scope, and both stop when that scope is
        // cancelled.
        editTextUiState.onEach { uiState ->
            handleUiState(uiState)
        }.launchIn(scope)

        nextButtonEnabled.onEach { isEnabled ->
            setNextButtonEnabled(isEnabled)
        }.launchIn(scope)
    }

    /**
     * Based on whether the first name field, last name field, or company name field
     * is empty, enable or disable the next button.
     */
    private fun setNextButtonEnabled(isEnabled: Boolean) {
        getView()?.setNextEnabled(isEnabled)
    }

    /**
     * The when covers all three options that editTextUiState can produce.
     */
    private fun handleUiState(uiState: NameFieldsOption) {
        when (uiState) {
            NameFieldsOption.ALL_NAME_FIELDS_ENABLED -> getView()?.showUnitNumberError()
            NameFieldsOption.FIRST_LAST_NAME_ENABLED -> getView()?.showSaveError()
            NameFieldsOption.COMPANY_NAME_ENABLED -> getView()?.clearFieldErrors()
        }
    }
}
