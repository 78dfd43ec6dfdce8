package com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.presenter

import app.capability.DeviceCapabilities
import app.controller.LoginCommandHandler
import app.core2.AlarmAppContract
import app.scan.ScanPhase
import app.util4.Logger2
import app.video.install.NearbyDevicesModule
import ambient.base.AmbientRequest
import dralero.presenter.ElvoRixPresenter
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.presenter.BaseInstallationPresenterV2Impl
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.selecteddevice.CurrentlySelectedDevice
import com.lorvirio.alarmmobile.android.feature.common.deviceinstallation.ui.BaseInstallationViewV2
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WifiNetworkListItem
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionAlgorithmProperties
import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import video.torridex.wifi.WifiScanState
import video.torridex.wifi.WifiSetupAction
import bradeLio.WifiSetupNavigator

/**
 * Base presenter for the Wi-Fi provisioning steps of a camera installation.
 *
 * @param alarmApplication The alarm application instance
 * @param currentlySelectedDevice The currently selected device
 * @param relevantRequests The requests this presenter is interested in observing
 * @param dependencyProvider Dependency provider
 */
abstract class BaseElvoRixPresenterV2<V : BaseInstallationViewV2>(
    alarmApplication: AlarmAppContract,
    currentlySelectedDevice: CurrentlySelectedDevice,
    relevantRequests: List<String>,
    dependencyProvider: NearbyDevicesModule
) :
    BaseInstallationPresenterV2Impl<V, LoginCommandHandler>(alarmApplication, currentlySelectedDevice, dependencyProvider) {

    
    /**
     * Created lazily; onCreate forces creation when it subscribes to coordinator.observeRequests().
     */
    protected val coordinator: ElvoRixPresenter by lazy { createCoordinator(
            dependencyProvider, alarmApplication, currentlySelectedDevice, relevantRequests) }

    
    /**
     * Built on first use with this presenter's presenterScope, so the connection's work is bound
     * to the presenter's lifetime rather than the view's.
     */
    internal val connection by lazy { createConnection(dependencyProvider, alarmApplication, this) }

    
    protected val cache by lazy { createCache(dependencyProvider) }

    
    protected val deviceRepository by lazy { createDeviceRepository(dependencyProvider, alarmApplication) }

    
    protected val networkRepository by lazy { createNetworkRepository(dependencyProvider, alarmApplication) }

    
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException; check
     * hasEncryptionProperties() first.
     */
    protected lateinit var encryptionProperties: List<WirelessEncryptionProperties>

    
    protected lateinit var algorithmProperties: List<WirelessEncryptionAlgorithmProperties>

    
    abstract fun onSetupCompleted()

    
    abstract fun onRepositoryFailed()

    protected var pendingJob: ScanPhase? = null

    /**
     * Null when no view is attached or it is not a WifiSetupNavigator, which makes the calls
     * through it no-ops.
     */
    private val wifiView: WifiSetupNavigator?
        get() = view as? WifiSetupNavigator

    protected var repositoryJob: Job? = null

    
    /**
     * Covers encryptionProperties only; algorithmProperties has no equivalent check.
     */
    protected fun hasEncryptionProperties() = ::encryptionProperties.isInitialized

    
    private fun handleRepositoryResult(repositoryResults: AmbientRequest) {
        when (repositoryResults) {
            is AmbientRequest.RequestSent<*> -> {
                // A sent request ends the pending repository work, so the job is cancelled and
                // pendingJob cleared before the view sees the result.
                repositoryJob?.cancel()
                pendingJob = null
                view?.onRequestResult(repositoryResults.request)
            }
            is AmbientRequest.RequestMessage -> {
                onRepositoryFailed()
            }
            is AmbientRequest.RequestFailed<*> -> {
                // do nothing
            }
        }
    }

    private fun createDeviceRepository(
        dependencyProvider: NearbyDevicesModule,
        alarmApplication: AlarmAppContract
    ) =
        dependencyProvider.provideMapRenderer(alarmApplication.context)

    private fun createNetworkRepository(
        dependencyProvider: NearbyDevicesModule,
        alarmApplication: AlarmAppContract
    ) =
        dependencyProvider.provideMapFactory(alarmApplication.context)

    private fun createConnection(
        dependencyProvider: NearbyDevicesModule,
        alarmApplication: AlarmAppContract,
        presenter: BaseElvoRixPresenterV2<*>
    ) =
        dependencyProvider.provideLocationSearchService(
            alarmApplication,
            presenter.presenterScope
        )

    /**
     * Scan results are collected in presenterScope, so they keep arriving while the view is
     * recreated.
     */
    private fun subscribeToPresenterEvents(presenterScope: CoroutineScope) {
        connection.uiEvents.filterIsInstance<WifiScanState.ScanResultsState>().onEach {
            handleInformation(it)
        }.launchIn(presenterScope)
    }

    /**
     * Scan-start and navigation events are collected in viewScope and stop when it is cancelled;
     * each onViewCreated adds fresh collectors.
     */
    private fun subscribeToViewEvents(viewScope: CoroutineScope) {
        connection.uiEvents.filterIsInstance<WifiScanState.ScanStartState>().onEach {
            handleInformation(it)
        }.launchIn(viewScope)
        connection.navigationEvents.onEach {
            handleConnectionEvent(it)
        }.launchIn(viewScope)
    }

    private fun subscribeToRepositoryResultsEvents() {
        with(presenterScope) {
            coordinator.observeRequests().onEach { repositoryResults ->
                handleRepositoryResult(repositoryResults)
            }.launchIn(this)
        }
    }

    private fun createCoordinator(
        dependencyProvider: NearbyDevicesModule,
        alarmApplication: AlarmAppContract,
        currentlySelectedDevice: CurrentlySelectedDevice,
        relevantRequests: List<String>
    ) = dependencyProvider.provideNearbyDevicesViewModel(
        alarmApplication,
        currentlySelectedDevice.modelName,
        relevantRequests
    )

    private fun handleConnectionEvent(event: WifiSetupAction) {
        when (event) {
            is WifiSetupAction.NavigateAction -> {
                Logger2.logDebug("Connection from the device was terminated")
                // With no destination, nothing beyond the debug log happens.
                event.destinationScreen?.let {
                    wifiView?.navigateToScreen(
                        it,
                        event.extraInformation
                    )
                }
            }
        }
    }

    
    protected fun selectWifiNetwork(wifiNetworkItem: WifiNetworkListItem) {
        wifiView?.onWifiNetworkSelected(
            wifiNetworkItem
        )
    }

    
    override fun onCreate() {
        super.onCreate()
        subscribeToPresenterEvents(presenterScope)
        subscribeToRepositoryResultsEvents()
    }

    
    override fun attachView(view: BaseInstallationViewV2?, viewProperties: DeviceCapabilities?) {
        // Calls the BaseInstallationPresenterV2Impl implementation explicitly.
        super<BaseInstallationPresenterV2Impl>.attachView(view, viewProperties)
        // Paired with coordinator.onPause() in onBindComplete.
        coordinator.onResume()
    }

    
    override fun onStart() {
        super.onStart()
        wifiView?.dismiss()
        // launch returns at once, so scanning starts without waiting for provisioning to finish.
        launchInCoroutineScope { connection.startProvisioning() }
        connection.startScanning()
    }

    
    override fun onStop() {
        super.onStop()
        // Also called from detach and releaseResources, so stopScanning may run more than once.
        connection.stopScanning()
    }

    
    /**
     * Runs in presenterScope, so the task outlives the view; the returned Job lets callers cancel
     * it.
     */
    protected fun launchInCoroutineScope(task: suspend CoroutineScope.() -> Unit): Job =
        presenterScope.launch {
            task()
        }

    
    override fun onViewCreated() {
        super.onViewCreated()
        // If viewScope is null, no view events are collected.
        viewScope?.launch {
            subscribeToViewEvents(this)
        }
    }

    
    override fun detach() {
        super.detach()
        connection.stopScanning()
    }

    private fun createCache(dependencyProvider: NearbyDevicesModule) = dependencyProvider.provideCapabilityChecker()

    /**
     * Only ScanStartState triggers onSetupCompleted here; ScanResultsState is ignored unless a
     * subclass overrides this.
     */
    protected open fun handleInformation(information: WifiScanState) {
        when (information) {
            is WifiScanState.ScanStartState -> {
                onSetupCompleted()
            }
            else -> Unit
        }
    }

    
    override fun onBindComplete() {
        super.onBindComplete()
        coordinator.onPause()
    }

    
    override fun exitFlow() {
        super.exitFlow()
        releaseResources()
    }
    
    protected fun releaseResources() {
        // viewScope is cancelled first, so view-bound collectors stop before scanning stops and
        // the device is disconnected.
        val connectionManager = connection
        viewScope?.cancel()
        connectionManager.stopScanning()
        connectionManager.disconnectDevice()
    }
}
