/*
 * Turns the intercom enrollment state into UI models for the video intercom screen. Enrollment
 * states go into a replaying shared flow, are mapped to IntercomUiModel values and held as a
 * StateFlow, which the view collects once it is created. Each state change is also written to a
 * StateCache, so a later view can show the last known state at once while a new contact-list check
 * runs in the background. A second flow drives the settings button, which is shown only when the
 * user is enrolled. Request errors, refreshes and lifecycle callbacks push new states into the
 * same enrollment flow.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import android.os.Bundle
import app.core2.AlarmAppContract
import com.lorvirio.alarmmobile.android.feature.accesscontrol.IntercomReaderItem
import com.lorvirio.alarmmobile.android.feature.accesscontrol.ReaderItem
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.VimdIntercomView
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import app.intercom.GetContactListRequest
import coroutines.DefaultDispatcherProvider
import coroutines.DispatcherProvider
import app.intercom3.StateCache
import app.intercom3.StateCacheImpl
import app.http.HttpException2
import intercom.IntercomReaderListCreators
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.util4.Logger2
import app.ambient.data.SystemGroupStore
import app.ambient.data.SystemGroupStoreDelegate
import app.ambient.data2.SessionManager2
import app.permissions4.VideoIntercomDirectoryChecker
import app.torvavio.RequestClient
import app.accesscontrol.polling.AdtReaderPollingRequest
import app.intercom4.IntercomRequestServiceImpl
import app.intercom.model2.IntercomUiModel
import app.intercom.model2.UiState
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase

/**
 * Presenter whose default collaborators are created inline, so a caller can swap any of them.
 * StateCacheImpl is passed as a shared object, so cached state outlives a single presenter.
 */
class VimdIntercomPresenterImpl(
    application: AlarmAppContract,
    msaManager: SystemGroupStore = SystemGroupStoreDelegate(),
    requestProcessor: RequestClient = SessionManager2(),
    private val intercomPresentableListCreatorProvider: IntercomReaderListCreators = object : IntercomReaderListCreators {
        /**
         * Both overrides just call the interface's default implementations, so the default
         * provider behaves exactly like the interface defaults.
         */
        override fun getIntercomReaderListCreator(
            application: AlarmAppContract,
            includeVimd: Boolean
        ) = super.getIntercomReaderListCreator(
            application,
            includeVimd
        )

        override fun getVimdIntercomReaderListCreator(
            application: AlarmAppContract,
            includeVimd: Boolean
        ) = super.getVimdIntercomReaderListCreator(
            application,
            includeVimd
        )
    },
    private val coroutinesDispatchersProvider: DispatcherProvider = DefaultDispatcherProvider(),
    private val cache: StateCache = StateCacheImpl
): BaseIntercomPresenter<VimdIntercomView, VimdIntercomPresenter, AdtReaderPollingRequest>(
    application,
    msaManager,
    requestProcessor,
    coroutinesDispatchersProvider
), VimdIntercomPresenter {

    // Source of enrollment states. With replay 1 and DROP_OLDEST, tryEmit never fails and a late
    // collector still receives the latest state.
    private val enrollmentStateFlow = MutableSharedFlow<UiState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Starts on its first collector (the view in onViewCreated) and then never stops. Until then,
    // value stays at the EMPTY model, which tryGetEnrollmentStatus and doRefreshCalled compare
    // against.
    private val uiStateFlow = UiStateFlow(enrollmentStateFlow, this)
    .stateIn(
            presenterScope,
            SharingStarted.Lazily,
            IntercomUiModel(
                UiState.EMPTY)
        )

    private val settingsButtonVisibilityFlow = MutableSharedFlow<Boolean>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // Begins as false (hidden) and, like uiStateFlow, starts sharing only when
    // onOptionsMenuAvailable first collects it.
    private val settingsButtonVisibility: StateFlow<Boolean> = settingsButtonVisibilityFlow.stateIn(
        presenterScope,
        SharingStarted.Lazily,
        false
    )

    // Maps each emitted enrollment state to the UI model shown by the view
    private class UiStateFlow(
        private val upstream: Flow<UiState>,
        private val presenter: VimdIntercomPresenterImpl
    ): Flow<IntercomUiModel> {

        override suspend fun collect(
            collector: FlowCollector<IntercomUiModel>
        ) {
            upstream.collect(
                UiStateCollector(collector, presenter)
            )
        }

        private class UiStateCollector(
            private val collector: FlowCollector<IntercomUiModel>,
            private val presenter: VimdIntercomPresenterImpl
        ): FlowCollector<UiState> {

            /**
             * Builds the model at emission time, so reader and device data are read again on every
             * state, even when the state repeats.
             */
            override suspend fun emit(value: UiState) {
                collector.emit(presenter.buildUiState(value))
            }
        }
    }

    // A contact counts as enrolled only if it is active and its last name is not empty.
    private fun isContactValid(contactListItem: IntercomContactListItem): Boolean {
        return contactListItem.isActive && contactListItem.lastName != ""
    }

    private fun buildUiState(uiState: UiState): IntercomUiModel {
        // Only ENROLLED gets the reader list. Every other state gets an empty list but still
        // carries the device ids.
        if (uiState == UiState.ENROLLED) {
            return IntercomUiModel(uiState, getPresentableReaders(), getDeviceIds())
        }
        return IntercomUiModel(uiState, emptyList(), getDeviceIds())
    }

    private fun tryGetEnrollmentStatus() {
        presenterScope.launch {
            try {
                val contactListResponse = getModel()?.fetchIntercomContacts()
                // A null response or an empty contact list falls through to the else branch, which
                // clears the cache and reports ERROR.
                if (contactListResponse != null && contactListResponse.contactList.isNotEmpty()) {
                    val readersResponse = mAlarmApplication.getResponse(GetIntercomReadersListResponse::class.java)
                    // The readersEnabled flag from the cached readers response decides the limit
                    // case; a null response or null flag counts as not reached.
                    val readerLimitReached = readersResponse?.readersEnabled
                    // Only the first contact in the list is checked.
                    val isEnrolled = isContactValid(contactListResponse.contactList.first())
                    Logger2.logDebugPii("Get Enrollment status: enrolled: $isEnrolled")
                    // The limit case wins over enrollment and ends the coroutine before the
                    // enrolled and unenrolled checks run.
                    if (readerLimitReached == true) {
                        Logger2.logDebugPii("Emitting UI state RECIPIENT_LIMIT_REACHED")
                        cache.setState(UiState.RECIPIENT_LIMIT_REACHED)
                        enrollmentStateFlow.emit(UiState.RECIPIENT_LIMIT_REACHED)
                        settingsButtonVisibilityFlow.emit(false)
                        return@launch
                    }
                    // Emits only when the state differs from the current UI state, so a cached
                    // state already shown by onViewCreated is not emitted again. The cache is
                    // written before each emission.
                    if (isEnrolled && uiStateFlow.value.uiState != UiState.ENROLLED) {
                        Logger2.logDebugPii("Emitting UI state ENROLLED")
                        cache.setState(UiState.ENROLLED)
                        enrollmentStateFlow.emit(UiState.ENROLLED)
                        settingsButtonVisibilityFlow.emit(true)
                    } else if (!isEnrolled && uiStateFlow.value.uiState != UiState.UNENROLLED) {
                        Logger2.logDebugPii("Emitting UI state UNENROLLED")
                        cache.setState(UiState.UNENROLLED)
                        enrollmentStateFlow.emit(UiState.UNENROLLED)
                        settingsButtonVisibilityFlow.emit(false)
                    }
                } else {
                    Logger2.logDebugPii("Could not get enrollment status. Contact list is null or empty.")
                    cache.clear()
                    enrollmentStateFlow.emit(UiState.ERROR)
                    settingsButtonVisibilityFlow.emit(false)
                }
            } catch (e: CancellationException) {
                Logger2.logErrorPii("CancellationException in tryGetEnrollmentStatus: ${e.message}")
                if (cache.getState() == null) {
                    enrollmentStateFlow.emit(UiState.ERROR)
                    settingsButtonVisibilityFlow.emit(false)
                }
            }
        }
    }

    override fun openDevice(deviceId: Int) {
        model?.buzzOpenIntercomDevices(listOf(deviceId), "Feature Screen")
    }

    override fun createComponent(): IntercomRequestServiceImpl {
        return IntercomRequestServiceImpl(mAlarmApplication, mRequestProcessor, this)
    }

    override fun <T : WebRequest<*>?> onRequestHttpError(
        request: T,
        httpException: HttpException2
    ) {
        super.onRequestHttpError(request, httpException)
        // Only contact-list failures change the UI. Clearing the cache means the next
        // onViewCreated starts from PENDING.
        if (request is GetContactListRequest) {
            cache.clear()
            enrollmentStateFlow.tryEmit(UiState.ERROR)
            settingsButtonVisibilityFlow.tryEmit(false)
        }
    }

    // Returns an empty list when no readers response is cached. Whether the Vimd list creator
    // includes Vimd entries depends on the validate result for the video intercom directory
    // checker.
    fun getPresentableReaders(): List<AdtReaderPollingRequest> {
        return mAlarmApplication.getResponse(GetIntercomReadersListResponse::class.java)?.let {
            val listCreator = intercomPresentableListCreatorProvider
                .getVimdIntercomReaderListCreator(
                    mAlarmApplication,
                    validate(VideoIntercomDirectoryChecker())
                )
            // The map only widens each element to ReaderItem for buildItems. The !! throws a
            // NullPointerException if buildItems returns null.
            listCreator.buildItems(it.readers.map<IntercomReaderItem, ReaderItem> { reader -> reader })!!
        } ?: emptyList()
    }

    fun getDeviceIds(): List<Int> {
        return mAlarmApplication.repository.defaultCustomerId.toList()
    }

    // Emitting ENROLLED again rebuilds the model through buildUiState, so the reader list is read
    // fresh.
    override fun refreshSelectedDevices() {
        enrollmentStateFlow.tryEmit(UiState.ENROLLED)
    }

    override fun onOptionsMenuAvailable() {
        // Nothing is observed while viewScope is null. The collection lives as long as viewScope
        // does.
        viewScope?.let {
            // Observe the settings button visibility flow and update the view accordingly
            settingsButtonVisibility.onEach {
                Logger2.logVerbose("UpdateOptionsMenu settingsButtonVisibility: $it")
                view?.setSettingsButtonVisible(it)
            }.launchIn(it)

        }
    }

    override fun onExtraDataLoaded(extraData: Bundle?) {
        super.onExtraDataLoaded(extraData)
        // Rebuilds the model as ENROLLED after the base class handles the extra data.
        enrollmentStateFlow.tryEmit(UiState.ENROLLED)
    }

    override fun showSuccess() {
        // Both success and failure reset to EMPTY and hide the settings button. They differ only
        // in the view call that follows.
        enrollmentStateFlow.tryEmit(UiState.EMPTY)
        settingsButtonVisibilityFlow.tryEmit(false)
        view?.showVimdLoading()
    }

    override fun showFailure() {
        enrollmentStateFlow.tryEmit(UiState.EMPTY)
        settingsButtonVisibilityFlow.tryEmit(false)
        view?.showEmptyState()
    }

    override fun <T : WebRequest<*>?> onRequestError(request: T) {
        super.onRequestError(request)
        // Same handling as onRequestHttpError, for contact-list requests that fail without an HTTP
        // exception.
        if (request is GetContactListRequest) {
            cache.clear()
            enrollmentStateFlow.tryEmit(UiState.ERROR)
            settingsButtonVisibilityFlow.tryEmit(false)
        }
    }

    override fun onViewCreated() {
        super.onViewCreated()
        Logger2.logVerbose("Collect intercom state")
        // Collection starts before the cached state is emitted. Replay would still deliver the
        // state later, but this order shows it as soon as the view is ready.
        viewScope?.let { vS ->
            uiStateFlow.onEach {
                Logger2.logVerbose("UpdateViewForUiModel: $it")
                view?.showUiModel(it)
            }.launchIn(vS)
        }
        // A cached ENROLLED, UNENROLLED or RECIPIENT_LIMIT_REACHED state is shown at once, with
        // the button visible only for ENROLLED. With no usable cache, PENDING is shown instead.
        // Every branch then re-checks enrollment in the background.
        when (cache.getState()) {
            UiState.ENROLLED -> {
                Logger2.logDebugPii("VimdIntercomPresenterImpl cached enrollment status: ENROLLED")
                enrollmentStateFlow.tryEmit(UiState.ENROLLED)
                settingsButtonVisibilityFlow.tryEmit(true)
                tryGetEnrollmentStatus()
            }
            UiState.UNENROLLED -> {
                Logger2.logDebugPii("VimdIntercomPresenterImpl cached enrollment status: UNENROLLED")
                enrollmentStateFlow.tryEmit(UiState.UNENROLLED)
                settingsButtonVisibilityFlow.tryEmit(false)
                tryGetEnrollmentStatus()
            }
            UiState.RECIPIENT_LIMIT_REACHED -> {
                Logger2.logDebugPii("VimdIntercomPresenterImpl cached enrollment status: RECIPIENT_LIMIT_REACHED")
                enrollmentStateFlow.tryEmit(UiState.RECIPIENT_LIMIT_REACHED)
                settingsButtonVisibilityFlow.tryEmit(false)
                tryGetEnrollmentStatus()
            }
            else -> {
                enrollmentStateFlow.tryEmit(UiState.PENDING)
                settingsButtonVisibilityFlow.tryEmit(false)
                tryGetEnrollmentStatus()
            }
        }
    }

    override fun handleDeviceStatus(deviceIds: ArrayList<Int>, desiredStatus: Int) {
        // Intentionally does nothing
    }

    override fun onDestroy4() {
        // Resets to PENDING with the button hidden and starts a new enrollment check in
        // presenterScope.
        enrollmentStateFlow.tryEmit(UiState.PENDING)
        settingsButtonVisibilityFlow.tryEmit(false)
        tryGetEnrollmentStatus()
    }

    override fun <T : ResponseBase?> onResponseReceived(
        response: T,
        extras: Bundle?
    ) {
        super.onResponseReceived(response, extras)
        // Every response handled here leads to an ENROLLED model, whatever the response type.
        enrollmentStateFlow.tryEmit(UiState.ENROLLED)
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()
        presenterScope.launch {
            try {
                model?.let {
                    // The fetch runs before the re-emit below, so the rebuilt model can pick up
                    // the readers it returns.
                    it.fetchIntercomReaders(mAlarmApplication.getCustomerId())
                }
                // Re-emits the current state so buildUiState runs again with the fetched readers.
                // For example, an ENROLLED screen gets a fresh reader list, while other states
                // still get an empty one.
                enrollmentStateFlow.tryEmit(uiStateFlow.value.uiState)
                // The view refresh runs in viewScope and is skipped if the view scope is gone.
                viewScope?.launch {
                    view?.refresh()
                }
            } catch (e: CancellationException) {
                // Unlike tryGetEnrollmentStatus, a cancelled refresh always clears the cache and
                // shows ERROR.
                Logger2.logErrorPii("CancellationException in doRefreshCalled: ${e.message}")
                cache.clear()
                enrollmentStateFlow.tryEmit(UiState.ERROR)
                settingsButtonVisibilityFlow.tryEmit(false)
            }
        }
    }
}
