/*
 * Presenter for an intercom enrollment screen: it holds the enrollment state in a replaying shared
 * flow, maps each state to a UI model in an eagerly started StateFlow, and pushes that model to
 * the view once onViewCreated starts collecting in the view scope. onViewCreated seeds the state
 * from the enrollment cache, and every branch then asks the server through tryGetEnrollmentStatus.
 * That result updates the cache, the state and a second flag that drives the settings button.
 * Request callbacks, retry, refresh, settings and enroll actions emit further states into the same
 * flow.
 */
package com.lorvirio.alarmmobile.android.feature.intercom.presenter

import android.os.Bundle
import com.lorvirio.alarmmobile.android.feature.intercom.ui.view.ADCIntercomView
import com.lorvirio.alarmmobile.android.feature.intercom.webservices.response.IntercomContactListItem
import com.lorvirio.alarmmobile.android.webservice.response.GetIntercomReadersListResponse
import com.lorvirio.alarmmobile.model.shared.webservice.response.BaseResponse
import enrollmentcache.IntercomEnrollmentCache
import enrollmentcache.IntercomEnrollmentCacheHolder
import app.torvavio.RequestClient as RequestProcessor
import app.ambient.data.SystemGroupStore as MsaManager
import app.ambient.data.SystemGroupStoreDelegate as MsaManagerImpl
import app.core2.AlarmAppContract
import devicemapping.DeviceListItemMapper
import app.util4.Logger2 as Logger
import intercomservice.IntercomWebService
import intercomservice.IntercomRequestHandler
import app.security.WebRequest
import app.ambient.data2.SessionManager2 as RequestProcessorImpl
import presentable.IntercomPresentableListCreatorProvider
import dispatchers.CoroutinesDispatchersProvider
import dispatchers.CoroutinesDispatchersProviderImpl
import app.intercom.model2.UiState as IntercomState
import app.intercom.model2.IntercomUiModel
import devices.Device
import app.http.HttpException2
import enrollrequests.IntercomEnrollRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The cache defaults to the IntercomEnrollmentCacheHolder object, so presenters built with the
 * default share one enrollment status between them.
 */
class ADCIntercomPresenterImpl(
    application: AlarmAppContract,
    msaManager: MsaManager = MsaManagerImpl(),
    requestProcessor: RequestProcessor = RequestProcessorImpl(),
    private val intercomPresentableListCreatorProvider: IntercomPresentableListCreatorProvider =
        object : IntercomPresentableListCreatorProvider {},
    private val coroutinesDispatchersProvider: CoroutinesDispatchersProvider = CoroutinesDispatchersProviderImpl(),
    private val cache: IntercomEnrollmentCache = IntercomEnrollmentCacheHolder
) : BaseIntercomPresenter<ADCIntercomView, ADCIntercomPresenter, Device>(
    application,
    msaManager,
    requestProcessor,
    coroutinesDispatchersProvider = coroutinesDispatchersProvider
), ADCIntercomPresenter {

    // With replay 1 and DROP_OLDEST, tryEmit cannot fail or suspend; a new state simply replaces
    // the buffered one, which lets the non-suspending callbacks below emit directly.
    private val stateEvents = MutableSharedFlow<IntercomState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Started eagerly in presenterScope, so its value can be read without a view, as
    // tryGetEnrollmentStatus and doRefreshCalled do. The mapping runs in a coroutine, so the value
    // can briefly lag the last emitted state; it reads EMPTY until the first state is mapped.
    private val uiModelState: StateFlow<IntercomUiModel> = stateEvents
        .map { toUiModel(it) }
        .stateIn(
            scope = presenterScope,
            initialValue = IntercomUiModel(IntercomState.EMPTY),
            started = SharingStarted.Eagerly,
        )

    // Feeds only settingsButtonVisibility; true is emitted only together with ENROLLED, either in
    // tryGetEnrollmentStatus or in the cached-true branch of onViewCreated.
    private val progressVisibility = MutableSharedFlow<Boolean>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val settingsButtonVisibility: StateFlow<Boolean> = progressVisibility.stateIn(presenterScope, SharingStarted.Eagerly, false)

    // Only the enrolled state carries the device list.
    private fun toUiModel(uiState: IntercomState): IntercomUiModel {
        return if (uiState == IntercomState.ENROLLED) {
            IntercomUiModel(uiState, loadDevices(), loadDeviceIds())
        } else {
            // Device IDs are still loaded for every non-enrolled state; only the device list is
            // left empty.
            IntercomUiModel(uiState, emptyList(), loadDeviceIds())
        }
    }

    // Counts as enrolled only when the flag is set and the enrollment ID is a non-empty string.
    private fun isEnrolledContact(contactListItem: IntercomContactListItem): Boolean = contactListItem.hasEnrollment && contactListItem.enrollmentId != ""

    // Only the first contact decides the status. A state is emitted only when it differs from the
    // current UI model, so a cached status that the server confirms changes nothing. For example,
    // cache true leads to ENROLLED, the server reports enrolled, and no emission or cache write
    // follows. A null or empty list clears the cache and emits ERROR.
    private fun tryGetEnrollmentStatus() {
        presenterScope.launch {
            try {
                val contactResponse = intercomService()?.getIntercomContactList()

                if (contactResponse != null && contactResponse.contacts.isNotEmpty()) {
                    val isEnrolled = isEnrolledContact(contactResponse.contacts.first())
                    Logger.logInfo("Get Enrollment status: enrolled: $isEnrolled")

                    if (isEnrolled) {
                        if (uiModelState.value.state != IntercomState.ENROLLED) {
                            Logger.logInfo("Emitting UI state ENROLLED")
                            cache.setEnrollmentStatusCache(true)
                            stateEvents.emit(IntercomState.ENROLLED)
                            progressVisibility.emit(true)
                        }
                    } else {
                        if (uiModelState.value.state != IntercomState.UNENROLLED) {
                            Logger.logInfo("Emitting UI state UNENROLLED")
                            cache.setEnrollmentStatusCache(false)
                            stateEvents.emit(IntercomState.UNENROLLED)
                            progressVisibility.emit(false)
                        }
                    }
                } else {
                    Logger.logInfo("Could not get enrollment status. Contact list is null or empty.")
                    cache.clear()
                    stateEvents.emit(IntercomState.ERROR)
                    progressVisibility.emit(false)
                }
            } catch (e: CancellationException) {
                Logger.logWarning("CancellationException in tryGetEnrollmentStatus: ${e.message}")
                if (cache.getEnrollmentStatusFromCache() == null) {
                    stateEvents.emit(IntercomState.ERROR)
                    progressVisibility.emit(false)
                }
            }
        }
    }

    // Only a failed enroll request clears the cache and switches to ERROR; other requests get just
    // the base handling.
    override fun <T : WebRequest<*>> onRequestError(request: T, httpException: HttpException2) {
        super.onRequestError(request, httpException)
        if (request is IntercomEnrollRequest) {
            cache.clear()
            stateEvents.tryEmit(IntercomState.ERROR)
            progressVisibility.tryEmit(false)
        }
    }

    // Sets ENROLLED without updating the cache or the settings button flag.
    override fun onEnrolled() {
        stateEvents.tryEmit(IntercomState.ENROLLED)
    }

    // Has no effect when intercomService() returns null; no state is emitted here.
    override fun unenrollDevice(deviceId: Int) {
        intercomService()?.unenroll(deviceId)
    }

    // Resets to EMPTY, hides the settings button and asks the view to show its error.
    override fun onSettingsRequested() {
        stateEvents.tryEmit(IntercomState.EMPTY)
        progressVisibility.tryEmit(false)
        currentView()?.showError()
    }

    override fun onViewCreated() {
        super.onViewCreated()

        Logger.logDebug("Collect intercom state")
        // Collecting in the view scope ties the updates to the view's lifetime; since uiModelState
        // is a StateFlow, the view receives the current model at once.
        viewScope()?.let {
            uiModelState.onEach { uiModel ->
                Logger.logDebug("UpdateViewForUiModel: $uiModel")
                currentView()?.showUiModel(uiModel)
            }.launchIn(it)
        }

        // The cached status is shown first and then checked against the server. With no cached
        // value the screen shows PENDING until tryGetEnrollmentStatus emits a result.
        when (cache.getEnrollmentStatusFromCache()) {
            null -> {
                stateEvents.tryEmit(IntercomState.PENDING)
                progressVisibility.tryEmit(false)
                tryGetEnrollmentStatus()
            }
            true -> {
                Logger.logInfo("ADCIntercomPresenterImpl cached enrollment status: ENROLLED")
                stateEvents.tryEmit(IntercomState.ENROLLED)
                progressVisibility.tryEmit(true)
                tryGetEnrollmentStatus()
            }
            false -> {
                Logger.logInfo("ADCIntercomPresenterImpl cached enrollment status: UNENROLLED")
                stateEvents.tryEmit(IntercomState.UNENROLLED)
                progressVisibility.tryEmit(false)
                tryGetEnrollmentStatus()
            }
        }
    }

    // Resets to EMPTY, hides the settings button and hides the view's progress.
    override fun onEnrollRequested() {
        stateEvents.tryEmit(IntercomState.EMPTY)
        progressVisibility.tryEmit(false)
        currentView()?.hideProgress()
    }

    // Returns to PENDING and runs the server check again.
    override fun onRetry() {
        stateEvents.tryEmit(IntercomState.PENDING)
        progressVisibility.tryEmit(false)
        tryGetEnrollmentStatus()
    }

    // Every successful response that reaches this override emits ENROLLED, after the base
    // handling.
    public override fun <T : BaseResponse?> onSuccess(response : T, extraData: Bundle) {
        super.onSuccess(response, extraData)
        stateEvents.tryEmit(IntercomState.ENROLLED)
    }

    // Passes this presenter to the request handler.
    override fun createRequestProcessor(): IntercomRequestHandler =
        IntercomRequestHandler(mAlarmApplication, mRequestProcessor, this)

    /**
     * Load intercom devices from the model.
     */
    fun loadDevices() : List<Device> {
        // Reads the readers response cached on the application. Without one the list is empty;
        // otherwise the devices are copied into an ArrayList and turned into presentables by a
        // creator built with a single DeviceListItemMapper.
        val response : GetIntercomReadersListResponse? =
            mAlarmApplication.getCachedResponse(
                GetIntercomReadersListResponse::class.java)
        return if (response != null) {
            intercomPresentableListCreatorProvider
                .createListCreator(
                    mAlarmApplication,
                    listOf(DeviceListItemMapper())
                )
                .createPresentables(ArrayList(response.devices))
        } else emptyList()
    }

    /**
     * Load desired device IDs from the model.
     */
    fun loadDeviceIds() : List<Int> {
        // toList() returns a snapshot, so the UI model does not hold the store's own collection.
        return mAlarmApplication.getDeviceIdStore().getDeviceIds().toList()
    }

    // Left empty; device status updates do nothing on this screen.
    override fun updateDeviceStatus(deviceIds: ArrayList<Int>, desiredStatus: Int) {}

    // A restored enrollment emits ENROLLED after the base handling.
    public override fun onEnrollmentRestored(extraData: Bundle?) {
        super.onEnrollmentRestored(extraData)
        stateEvents.tryEmit(IntercomState.ENROLLED)
    }

    override fun onOptionsMenuAvailable() {
        // The button state starts hidden (false) and follows settingsButtonVisibility for as long
        // as the view scope lives.
        viewScope()?.let {
            settingsButtonVisibility.onEach { lockServicesVisible ->
                Logger.logDebug("UpdateOptionsMenu settingsButtonVisibility: $lockServicesVisible")
                currentView()?.setSettingsButtonVisible(lockServicesVisible)
            }.launchIn(it)
        }
    }

    override fun <T : WebRequest<*>> onRequestFinished(request: T) {
        super.onRequestFinished(request)
        if (request is IntercomEnrollRequest) {
            cache.clear()
            stateEvents.tryEmit(IntercomState.ERROR)
            progressVisibility.tryEmit(false)
        }
    }

    override fun doRefreshCalled() {
        super.doRefreshCalled()
        presenterScope.launch {
            try {
                // Refresh intercom readers
                intercomService()?.let {
                    val accountId = mAlarmApplication.getAccountId()
                    it.getIntercomReadersList(accountId)
                }

                // Re-emit the current state
                stateEvents.tryEmit(uiModelState.value.state)

                // Notify view that refresh has finished
                viewScope()?.launch {
                    currentView()?.onRefreshFinished()
                }
            } catch (e: CancellationException) {
                // Unlike tryGetEnrollmentStatus, cancellation here clears the cache and shows
                // ERROR whatever was cached.
                Logger.logWarning("CancellationException in doRefreshCalled: ${e.message}")
                cache.clear()
                stateEvents.tryEmit(IntercomState.ERROR)
                progressVisibility.tryEmit(false)
            }
        }
    }
}
