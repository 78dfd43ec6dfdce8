/*
 * Runs the intercom dashboard card by turning a contact fetch into an enrollment state and a list
 * of readers to show. The state is cached in the IntercomCache. doIntercomStateRequests writes
 * that state to the cache and emits it on two replay-1 shared flows. When the view is created, the
 * presenter reads the cache and collects those flows in the view scope to update the card. An
 * empty contact list, a failed or offline RequestFailure, or a cancelled fetch shows a retry
 * button, and most of these paths also clear the cache.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import caching.IntercomCache
import caching.DefaultIntercomCache
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import com.lorvirio.alarmmobile.android.feature.intercom.permissions.IntercomReadPermissionsChecker as ReadersFilter
import app.intercom.GetContactListRequest as RequestFailure
import app.security.WebRequest
import app.http.HttpException2
import app.model3.WebViewAction
import app.webservice.coroutine.ResponseBase
import app.util4.Logger2
import app.core2.AlarmAppContract
import resources.StringResources
import app.accesscontrol.polling.ReaderPollingRequest as IntercomPresentable
import intercom.IntercomReaderListCreators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class ADCCardIntercomPresenterImpl
    constructor(
        alarmApplication: AlarmAppContract,
        msaManager: MsaManager = MsaManagerImpl(),
        requestProcessor: RequestProcessor = RequestProcessorImpl(),
        private val cache: IntercomCache = DefaultIntercomCache,
        private val presentableListFactory: IntercomReaderListCreators = object : IntercomReaderListCreators {},
    ) : BaseCardIntercomPresenterImpl(alarmApplication, msaManager, requestProcessor) {
        // Replay of 1 keeps the last enrollment value, so collectors started by a later
        // onViewCreated still receive it, and a false value shows the enroll button again.
        private val enrollmentFlow = MutableSharedFlow<Boolean>(replay = 1)
        private val presentableListFlow = MutableSharedFlow<List<IntercomPresentable>>(replay = 1)
        // Only the first onViewCreated that finds no cached status starts a request. After that, a
        // null cache matches none of the branches below, and the card is left as it is until
        // onStart, retry or refresh.
        private var initialStateRequested = false

        override fun onViewCreated() {
            super.onViewCreated()
            // Collection depends on viewScope. If it is null, neither flow updates the view.
            viewScope?.launch { subscribeToViewEvents(this) }

            val isEnrolled = cache.getEnrollmentStatus()
            if (!initialStateRequested && isEnrolled == null) {
                initialStateRequested = true
                view?.showDescription(StringResources.empty_string, 8)
                doIntercomStateRequests()
            } else if (isEnrolled == false) {
                view?.showSecondaryButton(StringResources.intercom_enroll, StringResources.intercom_enrollment_invitation_text, 0)
                enrollmentFlow.tryEmit(isEnrolled)
            } else if (isEnrolled == true) {
                // The reader list comes from the application's cached readers response. It is
                // shown at once and also emitted, so the replayed value matches what is on screen.
                val data = buildPresentableList()
                view?.showPresentables(data)
                enrollmentFlow.tryEmit(isEnrolled)
                presentableListFlow.tryEmit(data)
            }
        }

        override fun onRetryClicked() {
            view?.showDescription(StringResources.empty_string, 8)
            doIntercomStateRequests()
        }

        // Every start triggers a new contact fetch, whatever the cache holds.
        override fun onStart() {
            doIntercomStateRequests()
        }

        override fun refreshReaders() {
            doIntercomStateRequests()
        }

        override fun showProvisioning() {
            view?.showProgress()
        }

        override fun onStop() {
            view?.dismissProgress()
        }

        override fun handleAppCode(appCode: WebViewAction?) {}

        override fun isReadersUpdated(): Boolean = true

        override fun <T : ResponseBase> onResponseReceived(
            response: T?,
            extraData: Bundle?,
        ) {
            // onReady runs only after the base class has handled the response.
            super.onResponseReceived(response, extraData)
            // isReadersUpdated always returns true, so every response refreshes the card.
            if (isReadersUpdated()) {
                onReady()
            }
        }

        override fun <T : WebRequest<*>> onRequestFailed(
            request: T?,
            httpException: HttpException2?,
        ) {
            // Failures of any other request type leave the cache and the card unchanged.
            if (request is RequestFailure) {
                cache.clear()
                view?.showPrimaryButton(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
            }
        }

        override fun startDeviceAction(deviceId: Int) {
            model?.buzzOpenIntercomDevices(listOf(deviceId), "Dashboard")
        }

        override fun onDeviceStatusChanged(
            shouldShowActionSheet: Boolean,
            deviceId: Int,
            deviceName: CharSequence,
            status: Int,
            currentIndex: Int,
        ) {
            // Status changes that fail ReadersFilter are dropped before the tracker is updated.
            if (!validate(ReadersFilter())) {
                return
            }

            // The action sheet is updated with the new status first. The device is shown only if
            // that update leaves it with buttons.
            actionSheet.onButtonClick(status)
            if (actionSheet.getButtons().isNotEmpty()) {
                view?.showDevice(deviceId, deviceName, status, actionSheet.getButtons())
            }
        }

        override fun <T : WebRequest<*>> onNoConnection(request: T?) {
            if (request is RequestFailure) {
                cache.clear()
                view?.showPrimaryButton(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
            }
        }

        private fun doIntercomStateRequests() {
            // A null result from tryGetEnrollmentStatus leaves the cache and both flows untouched,
            // because the retry or error UI has already been handled in that method.
            presenterScope.launch {
                when (tryGetEnrollmentStatus()) {
                    true -> {
                        cache.setEnrollmentStatus(true)
                        enrollmentFlow.tryEmit(true)
                        // The list is built after the cache is set, from whatever readers response
                        // the application holds at that moment.
                        presentableListFlow.tryEmit(buildPresentableList())
                    }
                    false -> {
                        cache.setEnrollmentStatus(false)
                        enrollmentFlow.tryEmit(false)
                    }
                    null -> {}
                }
            }
        }

        private fun buildPresentableList(): List<IntercomPresentable> {
            // If no readers response is cached, a newly constructed response is used, so building
            // the list does not fail on a missing cache entry.
            val readerListResponse = mAlarmApplication.getCachedResponse(GetIntercomReadersListResponse::class.java) ?: GetIntercomReadersListResponse()
            // The result of validate(ReadersFilter()) selects which list creator is used. The
            // readers are copied into an ArrayList before being passed on.
            return presentableListFactory
                .getIntercomReaderListCreator(mAlarmApplication, validate(ReadersFilter()))
                .createPresentableList(ArrayList<ReaderItem>(readerListResponse.readers))
        }

        // Only the first contact decides enrollment. For example, a list of [inactive contact,
        // active contact] gives false. A null response or an empty list gives null.
        private suspend fun tryGetEnrollmentStatus(): Boolean? =
            try {
                val contactListResponse = model?.fetchIntercomContacts()
                if (contactListResponse != null && contactListResponse.contactList.isNotEmpty()) {
                    hasValidContact(contactListResponse.contactList.first())
                } else {
                    cache.clear()
                    view?.showPrimaryButton(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
                    null
                }
            } catch (e: CancellationException) {
                // After a cancellation the cache is not cleared, so an earlier enrollment state
                // survives.
                Logger2.logErrorPii("CancellationException in tryGetEnrollmentStatus: ${e.message}")
                // Only show the error when no enrollment state is cached yet
                if (cache.getEnrollmentStatus() == null) {
                    view?.showPrimaryButton(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
                }
                null
            }

        // A contact is valid only when it is active and its last name is not an empty string.
        private fun hasValidContact(contactListItem: IntercomContactListItem) = contactListItem.isActive && contactListItem.lastName != ""

        // Both flows are collected in the given scope. A true enrollment emits nothing visible
        // here; only the presentable list updates the readers.
        private fun subscribeToViewEvents(coroutineScope: CoroutineScope) {
            enrollmentFlow
                .onEach {
                    if (!it) {
                        view?.showSecondaryButton(StringResources.intercom_enroll, StringResources.intercom_enrollment_invitation_text, 0)
                    }
                }.launchIn(coroutineScope)

            presentableListFlow
                .onEach {
                    view?.showPresentables(it)
                }.launchIn(coroutineScope)
        }
    }
