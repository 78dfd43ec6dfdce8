/*
 * Serves as the base view model that holds UI state of type V, one-shot events of type E and
 * navigation commands, and fills in the request callback interface for subclasses. uiState calls
 * onReload when collection starts and stays shared for 5000 ms after the last subscriber leaves. A
 * reload window opened by scheduleReload can also affect how long it stays shared. Events and
 * commands pile up as sets until the view reports them consumed. The component is built lazily on
 * first use, resumed then, and paused in onCleared.
 */
package app.mvvm.base

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ambient.data.SystemGroupStore
import app.ambient.data2.SessionApi
import app.controller.CommandHandlerFactory
import app.controller.SuspendingRequestExecutor
import app.controller.ViewCallbacks
import app.dependency.AlarmDependencyProvider
import app.http.HttpException2
import app.navigation2.NavigationCommand
import app.navigation2.NavigationEvent
import app.presentation.callbacks.ReadyListener
import app.torvavio.RequestClient
import app.security.WebRequest
import app.webservice.coroutine.ResponseBase
import coroutines.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permissions6.PermissionCheck

abstract class AlarmViewModel<V, E, C : ViewCallbacks>(
    protected val savedStateHandle: SavedStateHandle,
    dependencyProvider: AlarmDependencyProvider<C>,
    initialState: V
) : ViewModel(), ReadyListener, ViewCallbacks.ViewDispatcher {

    protected val networkInterface: SessionApi = dependencyProvider.appNetworkInterface
    private val permissionHelper: SystemGroupStore = dependencyProvider.multiSystemAccessManager
    private val analytics: RequestClient = dependencyProvider.requestProcessor
    private val navigator: DispatcherProvider =
        dependencyProvider.dispatchersProvider
    private val viewFactory: SuspendingRequestExecutor =
        dependencyProvider.coroutinesSyncResponseHandler
    private val componentFactory: CommandHandlerFactory<C> =
        dependencyProvider.clientFactory

    /**
     * WhileSubscribed(5000) stops the upstream 5000 ms after the last collector leaves.
     * scheduleReload sets subscriptionOverride on this wrapper, and uiState's onStart resets it.
     */
    private val sharingStarted = OverridableSharingStarted(SharingStarted.WhileSubscribed(5000))
    /**
     * Upstream source of uiState. updateState is the only writer in this class.
     */
    private val mutableUiState = MutableStateFlow(initialState)

    // reloads on the first collection (or while loading) and drops any pending reload timeout
    val uiState = mutableUiState.onStart {
        // pendingReload is set here and never reset in this class. Later restarts of the upstream
        // therefore call onReload again only while isLoading() returns true.
        if (!pendingReload || isLoading()) {
            onReload()
            pendingReload = true
        }
        sharingStarted.subscriptionOverride = false
        reloadJob?.cancel()
    }.stateIn(viewModelScope, sharingStarted, initialState)

    /**
     * Pending events of type E. Because this is a set, emitting an event equal to one already
     * pending adds nothing until it is consumed.
     */
    private val events: MutableStateFlow<Set<E>> = MutableStateFlow(emptySet())
    val eventsState: StateFlow<Set<E>> = events.asStateFlow()

    /**
     * Holds NavigationCommands that emitEvents adds and markEventsConsumed removes. Equal commands
     * collapse into one while they are pending.
     */
    private val consumedEvents: MutableStateFlow<Set<NavigationCommand>> = MutableStateFlow(emptySet())
    private val consumedEventsState: StateFlow<Set<NavigationCommand>> = consumedEvents.asStateFlow()

    fun getConsumedEventsState(): StateFlow<Set<NavigationCommand>> {
        return consumedEventsState
    }

    protected fun getPermissionHelper() = permissionHelper

    /**
     * Built on first access through createComponent, which also calls onResume on it.
     */
    protected val component: C by lazy { createComponent() }

    fun markSpecificEventsConsumed(consumedEvents: Set<E>) {
        // An empty set is skipped, so no update happens. Removing events that are no longer
        // pending has no effect.
        if (consumedEvents.isNotEmpty()) {
            events.update { prev ->
                prev - consumedEvents
            }
        }
    }

    fun markEventsConsumed(consumedEvents: Set<NavigationCommand>) {
        if (consumedEvents.isNotEmpty()) {
            this@AlarmViewModel.consumedEvents.update { prev ->
                prev - consumedEvents
            }
        }
    }

    private var loading: Boolean = false

    protected fun getMetricsValue(): Int = permissionHelper.getCustomerCount()

    protected open fun isLoading() = loading

    private var reloadJob: Job? = null

    /**
     * Sets the override and restarts a 5500 ms timer that clears it, so the window runs from the
     * latest call. For example, calls at t=0 and t=3000 clear the override at t=8500. A new
     * collector ends the window early through onStart.
     */
    private fun scheduleReload() {
        sharingStarted.subscriptionOverride = true
        reloadJob?.cancel()
        reloadJob = viewModelScope.launch {
            delay(5500L)
            sharingStarted.subscriptionOverride = false
        }.also { job ->
            // Clears reloadJob, if it still refers to this job, whether the delay finished or was cancelled.
            job.invokeOnCompletion {
                if (reloadJob === job) reloadJob = null
            }
        }
    }

    /**
     * Becomes true after the first onReload triggered from uiState's onStart.
     */
    private var pendingReload: Boolean = false

    private fun createComponent(): C {
        // Hands this view model to the factory along with the network interface, request client
        // and executor. The component is resumed before it is returned.
        return componentFactory
            .create(networkInterface, analytics, this, viewFactory)
            .also {
                it.onResume()
            }
    }

    /**
     * Retry calls onReload directly, skipping both the onStart condition and the reload window.
     */
    open fun onRetry() {
        onReload()
    }

    protected open fun onReload() {
        // override to reload the view
    }

    override fun <T : WebRequest<*>> showDialogWithListener(request: T, httpException: HttpException2) {

    }

    override fun <T : WebRequest<*>> showDialogWithCallback(request: T) {
        // A request that could not connect becomes a NoConnection command. It schedules no reload
        // because it is not a Navigation command.
        emitEvents(NavigationCommand.NoConnection(request = request))
    }

    /**
     * This and the other empty overrides do nothing in this base class, so the responses passed in
     * are ignored unless a subclass overrides them.
     */
    override fun <T : ResponseBase> showResultWithState(response: T, extraData: Bundle) {

    }

    override fun <T : ResponseBase> showWebServiceProgress(response: T, extraData: Bundle) {

    }

    override fun <T : ResponseBase> showWebServiceResult(response: T, extraData: Bundle) {

    }

    override fun showFragmentWithState(extraData: Bundle) {

    }

    override fun restoreState(extraData: Bundle) {

    }

    override fun showMessage(requestClass: String) {

    }

    override fun onReady() {

    }

    /**
     * Does not call onReload itself. It only opens the reload window through scheduleReload.
     */
    fun reload() {
        scheduleReload()
    }

    fun trackViewMetric(viewMetricLocation: String?) {
        component.setTitle(viewMetricLocation)
    }

    /**
     * MutableStateFlow.update retries when the value changes concurrently, so newState may run
     * more than once and should be free of side effects.
     */
    protected fun updateState(newState: (V) -> V) {
        mutableUiState.update { current ->
            newState(current)
        }
    }

    protected fun emitSpecificEvents(vararg newEvents: E) {
        if (newEvents.isEmpty()) return

        events.update { current ->
            current + newEvents.toSet()
        }
    }

    protected fun emitEvent(event: NavigationEvent) {

        emitEvents(NavigationCommand.Navigation(event))
    }

    protected fun emitEvents(vararg newEvents: NavigationCommand) {
        if (newEvents.isEmpty()) return

        // The loop stops at the first Navigation command, so one emitEvents call schedules at most
        // one reload however many navigations it carries.
        for (event in newEvents) {
            if (event is NavigationCommand.Navigation) {
                // a navigation command schedules a reload
                scheduleReload()
                break
            }
        }

        // Every command, Navigation or not, is added after any reload has been scheduled.
        consumedEvents.update { current ->
            current + newEvents.toSet()
        }
    }

    protected fun hasPermission(permissionsChecker: PermissionCheck): Boolean =
        permissionHelper.checkPermission(permissionsChecker)

    override fun onCleared() {
        super.onCleared()
        // Reading component here creates and resumes it if it was never used, so onPause always
        // has a component to act on.
        component.onPause()
    }
}
