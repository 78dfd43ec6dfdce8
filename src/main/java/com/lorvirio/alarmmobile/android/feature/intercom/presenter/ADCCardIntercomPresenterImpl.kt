package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import caching.IntercomCache
import caching.DefaultIntercomCache
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import readers.ReadersFilter
import app.doorbell2.DeviceFilter
import webrequests.RequestFailure
import app.security.WebRequest
import app.http.HttpException2
import appcode.AppCode
import logging.AppLog
import app.core2.AlarmAppContract
import resources.StringResources
import presentables.IntercomPresentable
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
    ) : BaseCardIntercomPresenterImpl(alarmApplication, msaManager, requestProcessor) {
        // replay = 1 keeps the last status, so a collector started later in onViewCreated still
        // receives it.
        private val enrollmentFlow = MutableSharedFlow<Boolean>(replay = 1)
        // Same replay rule as enrollmentFlow: a view that subscribes again gets the most recent
        // list.
        private val presentableListFlow = MutableSharedFlow<List<IntercomPresentable>>(replay = 1)
        // With no cached status, this lets the first-load spinner and request run once per
        // presenter. Later view creations with no status show nothing until a request finishes.
        private var initialStateRequested = false

        override fun onViewCreated() {
            super.onViewCreated()
            viewScope?.launch { subscribeToViewEvents(this) }

            // Cached status: null means unknown, false means not enrolled, true means enrolled.
            val isEnrolled = cache.getEnrollmentStatus()
            if (!initialStateRequested && isEnrolled == null) {
                initialStateRequested = true
                view?.showLoading(StringResources.empty_string, 8)
                doIntercomStateRequests()
            } else if (isEnrolled == false) {
                view?.showEnrollmentInvitation(StringResources.intercom_enroll, StringResources.intercom_enrollment_invitation_text, 0)
                enrollmentFlow.tryEmit(isEnrolled)
            } else if (isEnrolled == true) {
                val data = buildPresentableList()
                view?.showPresentables(data)
                enrollmentFlow.tryEmit(isEnrolled)
                presentableListFlow.tryEmit(data)
            }
        }

        override fun onRetry() {
            view?.showLoading(StringResources.empty_string, 8)
            doIntercomStateRequests()
        }

        override fun onStart() {
            doIntercomStateRequests()
        }

        override fun onStop() {
            view?.reset()
        }

        override fun onAppCodeChanged(appCode: AppCode?) {}

        override fun isCardEnabled(): Boolean = true

        override fun <T : BaseResponse> onResponseReceived(
            response: T?,
            extraData: Bundle?,
        ) {
            super.onResponseReceived(response, extraData)
            // isCardEnabled always returns true, so every response refreshes the card.
            if (isCardEnabled()) {
                refreshCard()
            }
        }

        override fun <T : WebRequest<*>> onRequestFailed(
            request: T?,
            httpException: HttpException2?,
        ) {
            // Only RequestFailure requests clear the cache and show the retry error; other failed
            // requests are ignored.
            if (request is RequestFailure) {
                cache.clear()
                view?.showError(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
            }
        }

        override fun onDeviceRemoved(deviceId: Int) {
            requestManager?.openDevice(deviceId, "Dashboard")
        }

        override fun onDeviceStatusChanged(
            deviceId: Int,
            deviceName: CharSequence,
            status: Int,
        ) {
            // Status changes that fail DeviceFilter are dropped before the tracker is updated.
            if (!passesFilter(DeviceFilter())) {
                return
            }

            deviceStatusTracker.updateStatus(status)
            if (deviceStatusTracker.getDeviceStatuses().isNotEmpty()) {
                view?.showDeviceStatus(deviceId, deviceName, status, deviceStatusTracker.getDeviceStatuses())
            }
        }

        override fun <T : WebRequest<*>> onRequestError(request: T?) {
            if (request is RequestFailure) {
                cache.clear()
                view?.showError(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
            }
        }

        private fun doIntercomStateRequests() {
            presenterScope.launch {
                // null means the lookup failed or was cancelled. The error was already handled
                // there, and no status is written to the cache.
                when (tryGetEnrollmentStatus()) {
                    true -> {
                        cache.setEnrollmentStatus(true)
                        enrollmentFlow.tryEmit(true)
                        // Readers are turned into presentables only when enrolled.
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
            // Without a cached readers response, a default-constructed one is used.
            val readerListResponse = mAlarmApplication.getCachedResponse(GetIntercomReadersListResponse::class.java) ?: GetIntercomReadersListResponse()
            return presentableListFactory
                .create(mAlarmApplication, passesFilter(ReadersFilter()))
                .createPresentableList(ArrayList(readerListResponse.getReaders()))
        }

        private suspend fun tryGetEnrollmentStatus(): Boolean? =
            try {
                val contactListResponse = requestManager?.getIntercomContactList()
                // A missing or empty contact list counts as a failure, not as "not enrolled".
                if (contactListResponse != null && contactListResponse.getContacts().isNotEmpty()) {
                    // Only the first contact decides enrollment.
                    hasValidContact(contactListResponse.getContacts().first())
                } else {
                    cache.clear()
                    view?.showError(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
                    null
                }
            } catch (e: CancellationException) {
                AppLog.logError("CancellationException in tryGetEnrollmentStatus: ${e.message}")
                // Only show the error when no enrollment state is cached yet
                if (cache.getEnrollmentStatus() == null) {
                    view?.showError(StringResources.intercom_dashboard_card_retry, StringResources.intercom_dashboard_card_error_message, 0)
                }
                null
            }

        // A contact is valid only when it is active and its identifier is not an empty string.
        private fun hasValidContact(contactListItem: IntercomContactListItem) = contactListItem.isActive() && contactListItem.getIdentifier() != ""

        private fun subscribeToViewEvents(coroutineScope: CoroutineScope) {
            enrollmentFlow
                .onEach {
                    // Only false is handled here; enrolled content arrives through
                    // presentableListFlow.
                    if (!it) {
                        view?.showEnrollmentInvitation(StringResources.intercom_enroll, StringResources.intercom_enrollment_invitation_text, 0)
                    }
                }.launchIn(coroutineScope)

            presentableListFlow
                .onEach {
                    view?.showPresentables(it)
                }.launchIn(coroutineScope)
        }
    }
