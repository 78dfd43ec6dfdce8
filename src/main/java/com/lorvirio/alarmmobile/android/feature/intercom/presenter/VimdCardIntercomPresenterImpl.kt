/*
 * Presenter for a dashboard intercom card that works out whether the user is enrolled, not
 * enrolled, over a reader limit, or in error, and renders that state. doIntercomStateRequests
 * reads the stored readers response and fetches the contact list, then writes the result to the
 * state cache and emits it on stateFlow. onViewCreated subscribes the view to stateFlow and
 * renders straight from the cache, so the cache gives an instant render while the flow carries
 * later updates. Request failures, no-connection callbacks and an empty contact list clear the
 * cache, which makes the next cached render show the pending state.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import android.os.Bundle
import android.view.View
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import dashboard5.DashboardTimer
import app.http.HttpException2
import app.intercom.GetContactListRequest
import app.intercom.model2.IntercomUiModel
import app.intercom.model2.UiState
import app.intercom3.StateCache
import app.intercom3.StateCacheImpl
import app.model3.WebViewAction
import app.permissions4.VideoIntercomDirectoryChecker
import app.torvavio.RequestClient
import app.res.StringRes
import app.resources2.StringResources
import app.security.WebRequest
import app.util4.Logger2
import app.webservice.coroutine.ResponseBase
import app.accesscontrol.polling.AdtReaderPollingRequest
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.GetIntercomContactListResponse
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import intercom.IntercomReaderListCreators
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class VimdCardIntercomPresenterImpl
constructor(
    alarmApplication: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val cache: StateCache = StateCacheImpl,
    private val listCreator: IntercomReaderListCreators = object : IntercomReaderListCreators {}
) : BaseCardIntercomPresenterImpl(alarmApplication, msaManager, requestProcessor) {

    // Set only on the first onViewCreated that finds an empty cache, so the initial hide-loading
    // and state request run once per presenter; a later creation with an empty cache renders
    // nothing and sends no request.
    private var viewInitialized = false
    // StateFlow gives its latest value to each new collector, so a view subscribing after an emit
    // still renders the last model.
    private val stateFlow: MutableStateFlow<IntercomUiModel> = MutableStateFlow(IntercomUiModel())

    // The reader limit takes precedence over enrollment, although the contact fetch in
    // tryGetEnrollmentStatus still runs first. Example: readersEnabled true with an active contact
    // still yields RECIPIENT_LIMIT_REACHED.
    private fun doIntercomStateRequests() {
        presenterScope.launch {
            val readersResponse = mAlarmApplication.getResponse(GetIntercomReadersListResponse::class.java)
            // A missing readers response or a null readersEnabled both end up here as null, which
            // skips the first branch.
            val isReadersGreaterThanMax = readersResponse?.readersEnabled
            val isEnrolled = tryGetEnrollmentStatus()
            when {
                isReadersGreaterThanMax == true -> {
                    cache.setState(UiState.RECIPIENT_LIMIT_REACHED)
                    stateFlow.emit(IntercomUiModel(UiState.RECIPIENT_LIMIT_REACHED))
                }

                isEnrolled == true -> {
                    cache.setState(UiState.ENROLLED)
                    stateFlow.emit(IntercomUiModel(UiState.ENROLLED, buildReaderItems()))
                }

                isEnrolled == false -> {
                    cache.setState(UiState.UNENROLLED)
                    stateFlow.emit(IntercomUiModel(UiState.UNENROLLED))
                }

                else -> {
                    // Enrollment is unknown here. ERROR is emitted only when nothing is cached.
                    // After an empty contact list the cache was just cleared, so ERROR shows.
                    // After a caught cancellation the cache is left as it was, so the cached state
                    // stays on screen.
                    if (cache.getState() == null) {
                        stateFlow.emit(IntercomUiModel(UiState.ERROR))
                    }
                }
            }
        }
    }

    // Maps the cached state to a model synchronously: nothing cached gives PENDING, and ENROLLED
    // is rebuilt with fresh reader items rather than cached ones.
    private fun buildUiModel(): IntercomUiModel {
        val state = cache.getState()
        return when {
            state == null -> {
                IntercomUiModel(UiState.PENDING)
            }

            state == UiState.ENROLLED -> {
                IntercomUiModel(UiState.ENROLLED, buildReaderItems())
            }

            else -> {
                IntercomUiModel(state)
            }
        }
    }

    private fun buildReaderItems(): List<AdtReaderPollingRequest> {
        // With no stored readers response, an empty default one is used, so the list creator gets
        // whatever readers that default holds instead of failing.
        val readers = mAlarmApplication.getResponse(GetIntercomReadersListResponse::class.java)
            ?: GetIntercomReadersListResponse()
        return listCreator
            .getVimdIntercomReaderListCreator(mAlarmApplication, validate(VideoIntercomDirectoryChecker()))
            .createPresentableList(readers.readers.map { it })
    }

    override fun handleAppCode(appCode: WebViewAction?) {
    }

    // Returning true makes onResponseReceived call onReady after every response.
    override fun isReadersUpdated(): Boolean {
        return true
    }

    override fun onDeviceStatusChanged(
        shouldShowActionSheet: Boolean,
        deviceId: Int,
        deviceName: CharSequence,
        status: Int,
        currentIndex: Int
    ) {
        // The whole handler depends on the directory check. When the sheet should show and the
        // status is active but the readers list is empty, nothing is shown, because the else-if is
        // not reached.
        if (validate(VideoIntercomDirectoryChecker())) {
            actionSheet.onButtonClick(status)
            if (shouldShowActionSheet && isActiveStatus(status)) {
                val readerListResponse =
                    mAlarmApplication.getResponse(GetIntercomReadersListResponse::class.java)
                        ?: GetIntercomReadersListResponse()
                if (readerListResponse.readers.isNotEmpty()) {
                    view?.showReaders(readerListResponse.readers, currentIndex)
                }
            } else if (actionSheet.getButtons().isNotEmpty()) {
                view?.showDevice(deviceId, deviceName, status, actionSheet.getButtons())
            }
        }
    }

    override fun onRetryClicked() {
        // PENDING is emitted first so the card shows its pending look during the retry.
        // doIntercomStateRequests starts its own coroutine, so this one finishes right away.
        presenterScope.launch {
            stateFlow.emit(IntercomUiModel(UiState.PENDING))
            doIntercomStateRequests()
        }
    }

    // Reader statuses for which the readers action sheet is shown
    private fun isActiveStatus(status: Int): Boolean {
        // Example: status 2 or 0 counts as active, while status 1 goes down the single-device
        // path.
        return status == 2 || status == 0
    }

    override fun refreshReaders() {
        doIntercomStateRequests()
    }

    override fun <T : WebRequest<*>> onRequestFailed(
        request: T?,
        httpException: HttpException2?
    ) {
        // Only contact-list failures affect the card state. Clearing the cache makes a later
        // onViewCreated render PENDING instead of stale data.
        if (request is GetContactListRequest) {
            presenterScope.launch {
                cache.clear()
                stateFlow.emit(IntercomUiModel(UiState.ERROR))
            }
        }
    }

    override fun <T : WebRequest<*>> onNoConnection(request: T?) {
        if (request is GetContactListRequest) {
            presenterScope.launch {
                cache.clear()
                stateFlow.emit(IntercomUiModel(UiState.ERROR))
            }
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        // Collection is tied to viewScope, so it runs only while that scope exists, and not at all
        // when it is null.
        viewScope?.launch {
            subscribeToViewEvents(this)
        }
        val state = cache.getState()
        // First creation with nothing cached: render PENDING, then request the real state. With a
        // cached state, only the cached model is rendered and no request is sent.
        if (!viewInitialized && state == null) {
            view?.hideLoading()
            viewInitialized = true
            renderUiModel(buildUiModel())
            doIntercomStateRequests()
        } else if (state != null) {
            renderUiModel(buildUiModel())
        }
    }

    override fun startDeviceAction(deviceId: Int) {
        model?.buzzOpenIntercomDevices(listOf(deviceId), "Dashboard")
    }

    override fun showProvisioning() {
        view?.showProgress()
    }

    override fun <T : ResponseBase> onResponseReceived(response: T?, extraData: Bundle?) {
        super.onResponseReceived(response, extraData)
        if (isReadersUpdated()) {

            onReady()

            // The dashboard timestamp is recorded only while the presenter is attached to a view.
            if (isAttached) {
                DashboardTimer.recordTimestamp()
            }
        }
    }

    private fun subscribeToViewEvents(viewScope: CoroutineScope) {
        stateFlow
            .onEach { uiModel ->
                renderUiModel(uiModel)
                // showContent runs only for the four final states; PENDING and EMPTY leave the
                // view in its loading layout.
                if (
                    uiModel.uiState != null &&
                    (uiModel.uiState == UiState.ENROLLED ||
                            uiModel.uiState == UiState.UNENROLLED ||
                            uiModel.uiState == UiState.ERROR ||
                            uiModel.uiState == UiState.RECIPIENT_LIMIT_REACHED)
                ) {
                    view?.showContent()
                }
            }
            .launchIn(viewScope)
    }

    private suspend fun tryGetEnrollmentStatus(): Boolean? {
        return try {
            val listResponse: GetIntercomContactListResponse? =
                model?.fetchIntercomContacts()
            if (listResponse != null && listResponse.contactList.isNotEmpty()) {
                // Only the first contact decides enrollment.
                isValidContact(listResponse.contactList.first())
            } else {
                cache.clear()
                null
            }
        } catch (e: CancellationException) {
            Logger2.logErrorPii("CancellationException in tryGetEnrollmentStatus: ${e.message}")
            null
        }
    }

    private fun isValidContact(contactListItem: IntercomContactListItem): Boolean {
        // Enrolled means the contact is active and has a non-empty last name.
        return contactListItem.isActive && contactListItem.lastName != ""
    }

    private fun renderUiModel(uiModel: IntercomUiModel) {
        // EMPTY renders nothing, and RECIPIENT_LIMIT_REACHED only dismisses progress without
        // showing other content.
        when (uiModel.uiState) {
            UiState.EMPTY -> {}
            UiState.PENDING -> view?.showDescription(StringRes.empty_string, View.GONE)
            UiState.UNENROLLED -> view?.showSecondaryButton(
                StringResources.intercom_enroll,
                StringResources.intercom_enrollment_invitation_text,
                View.VISIBLE
            )

            UiState.ENROLLED -> view?.showDevices(uiModel.readerPresentables)
            UiState.ERROR -> view?.showPrimaryButton(
                StringResources.intercom_dashboard_card_retry,
                StringResources.intercom_dashboard_card_error_message,
                View.VISIBLE
            )

            UiState.RECIPIENT_LIMIT_REACHED -> view?.dismissProgress()
        }
    }
}
