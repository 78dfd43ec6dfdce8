/*
 * Decides, when the get-started screen resumes, whether the user should go on into intercom
 * enrollment or leave it. A cached UiState from the StateCache settles the question at once. With
 * no cached state, the screen shows its prompt and, in presenterScope, gets the contact list and
 * the readers list, each from the application's response cache or else from the model. Both
 * responses then pass through one ordered set of checks that either finishes the view or navigates
 * to the next step.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.enrollment.presenter

import com.lorvirio.alarmmobile.android.feature.intercom.enrollment.ui.view.IntercomEnrollmentGetStartedView
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.presentation.mvp.presenter.AlarmPresenterImpl
import app.core2.AlarmAppContract
import app.intercom.model2.UiState
import app.intercom.settings.IntercomListsRequests
import app.intercom.settings.IntercomListsSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.mvp.BasePresenter
import app.providers.ProviderModule
import app.torvavio.RequestClient
import app.intercom3.StateCache

/**
 * Supplies the [IntercomEnrollmentGetStartedView] with events and data.
 */
class IntercomEnrollmentGetStartedPresenterImpl(
    application: AlarmAppContract,
    msaManager : SystemGroupStore,
    requestProcessor: RequestClient,
    dependencyProvider: ProviderModule,
) : AlarmPresenterImpl<IntercomEnrollmentGetStartedView, IntercomListsSource>(application, msaManager, requestProcessor, dependencyProvider.provideResultHandler()),
    BasePresenter<IntercomEnrollmentGetStartedView, IntercomListsSource> {

    /**
     * Holds the cached enrollment state read on every resume; it comes from the provider's
     * provideFormatter method.
     */
    private val enrollmentStateStore: StateCache = dependencyProvider.provideFormatter()

     override fun createComponent(): IntercomListsRequests {
        return IntercomListsRequests(mAlarmApplication, mRequestProcessor, this)
    }

    override fun onResume6() {
        val state = enrollmentStateStore.getState()
        // Both of these states close the screen at once; any other non-null state leaves the
        // screen as it is, and only a missing state starts the list lookups.
        if ((state == UiState.ENROLLED) || (state == UiState.RECIPIENT_LIMIT_REACHED)) {
            Logger2.logVerbose("Cached Intercom state was $state, returning")
            getView()?.finish()
        } else if (state == null) {
            // No cached state yet: handle first enrollment access via deep link.
            handleFirstEnrollmentAccessViaDeeplink()
        }
    }

    private fun finishEnrollment() {
        // The finish call is posted to viewScope rather than run inside the presenterScope job
        // that decided it; when viewScope is null the screen is not finished.
        viewScope?.launch {
            getView()?.finish()
        }
    }

    private fun handleFirstEnrollmentAccessViaDeeplink() {
        getView()?.showGetStartedPrompt()
        presenterScope.launch {
            try {
                // Each list is taken from the application cache first and fetched only on a miss;
                // a null model also gives null here, which falls into the finish branch below.
                val contactListResponse = mAlarmApplication.getCachedResponse(GetIntercomContactListResponse::class.java) ?: model?.getContactList()
                val readersListResponse = mAlarmApplication.getCachedResponse(GetIntercomReadersListResponse::class.java) ?: model?.getReaderList()

                if (contactListResponse == null || readersListResponse == null) {
                    Logger2.logError("ContactListResponse or ReadersListResponse is null, returning")
                    finishEnrollment()
                    return@launch
                }

                handleIntercomResponses(contactListResponse, readersListResponse)
            } catch (e: CancellationException) {
                Logger2.logDebug("CancellationException in onViewCreated: ${e.message}")
                finishEnrollment()
            }
        }
    }

    private fun handleIntercomResponses(
        contactListResponse: GetIntercomContactListResponse,
        readersListResponse: GetIntercomReadersListResponse,
    ) {
        // Branch order matters: the empty check runs before first() is called, since first()
        // throws on an empty list, and only responses that pass all three checks navigate forward.
        when {
            contactListResponse.contactList.isEmpty() -> {
                Logger2.logVerbose("Contact list is empty, returning")
                finishEnrollment()
            }

            isContactAlreadyEnrolled(contactListResponse.contactList.first()) -> {
                Logger2.logVerbose("Contact is already enrolled, returning")
                finishEnrollment()
            }

            readersListResponse.readersEnabled -> {
                Logger2.logVerbose("Recipient limit has been reached, returning")
                finishEnrollment()
            }
            else -> {
                viewScope?.launch {
                    getView()?.navigateNext()
                }
            }
        }
    }

    /**
     * Only the first contact of the list reaches this check; it counts as enrolled when it is
     * active and its last name is not empty, so an active contact with an empty last name still
     * goes on to the next step.
     */
    private fun isContactAlreadyEnrolled(contactListItem: IntercomContactListItem): Boolean {
        return contactListItem.isActive && contactListItem.lastName != ""
    }
}
