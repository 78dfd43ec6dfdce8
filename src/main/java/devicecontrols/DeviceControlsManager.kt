/*
 * Implements the device-control operations, mostly by delegating to sub-controllers built at
 * construction that share this controller's network interface, request processor and view. Widget
 * item requests are built by this class itself, either queued through sendRequest or awaited
 * through serviceCaller. canHandle and the onResume/onPause calls are fanned out across the
 * sub-controllers, so any request class one of them handles is claimed here too. The token request
 * gets a private listener that stores the returned dashboard response and opens the web socket.
 */
package devicecontrols

import app.ambient.data.SystemGroupStoreDelegate
import app.controller.BaseController
import app.controller.ViewCallbacks
import app.core2.AlarmAppContract
import app.dashboard2.SceneRunnerPresenter
import app.dashboard5.DashboardPresenter
import app.events.model.PlatformType
import app.lights3.BaseLightPresenter
import app.torvavio.RequestClient
import app.schedule.ThermostatCommandController
import app.shades.ShadeRepository
import app.ui.UiModeHelper
import app.util2.FeatureFlags
import app.util4.Logger2
import app.webservice.request.RequestFactory
import com.lorvirio.alarmmobile.android.feature.devicecontrols.webservice.GetWidgetItemsResponse
import com.lorvirio.alarmmobile.android.feature.lights.webservice.response.LightItem
import com.lorvirio.alarmmobile.android.webservice.response.CustomerLoginInfo
import commands.CommandInteractor
import login4.TellaDorHandler
import socket.SocketManager
import widget.GetWidgetItemsRequest

class DeviceControlsManager(
    application: AlarmAppContract,
    requestProcessor: RequestClient,
    listener: ViewCallbacks.ViewDispatcher,
    uberPollingManager: ShadeRepository
) : BaseController(application, requestProcessor, listener), DeviceControlsApi {

    private val application: AlarmAppContract = application
    private val dashboardManager: SceneRunnerPresenter = SceneRunnerPresenter(mAppNetworkInterface, mRequestProcessor, view)
    private val uberManager: CommandInteractor = CommandInteractor(mAppNetworkInterface, mRequestProcessor, view, uberPollingManager)
    private val inclusionManager: ThermostatCommandController = ThermostatCommandController(mAppNetworkInterface, mRequestProcessor, view, false)
    private val lightsManager: BaseLightPresenter = BaseLightPresenter(mAppNetworkInterface, mRequestProcessor, view)
    private val garageManager: DashboardPresenter = DashboardPresenter(mAppNetworkInterface, mRequestProcessor, view, uberPollingManager)
    /**
     * This order is the order of canHandle checks and lifecycle calls; garageManager and
     * uberManager are given the same uberPollingManager.
     */
    private val subManagers: List<BaseController> = listOf(dashboardManager, uberManager, inclusionManager, lightsManager, garageManager)

    override fun applyActionSet(customerId: Int, actionSetId: Long, actionSetType: Int) {
        dashboardManager.runScene(customerId, actionSetId, actionSetType)
    }

    override fun addDeviceInclusion(customerId: Int, deviceInclusionData: WidgetDeviceInclusionData) {
        // The third argument is true only when the requested customer is the application's current
        // one, e.g. customerId 5 with application.customerId 5 gives true, 7 gives false.
        this.sendRequest(GetWidgetItemsRequest(customerId, deviceInclusionData, customerId == this.application.customerId))
    }

    override fun setLockState(customerId: Int, lockId: Int, desiredState: Int) {
        uberManager.sendLockCommand(desiredState, customerId, lockId)
    }

    override fun setLightState(customerId: Int, selectedLight: LightItem, isDimming: Boolean) {
        lightsManager.addLight(customerId, selectedLight, isDimming)
    }

    override fun canHandle(requestClass: String): Boolean {
        // Checked before the sub-controllers because GetWidgetItemsRequest is sent by this class
        // itself.
        if (requestClass == GetWidgetItemsRequest::class.java.canonicalName) {
            return true
        }
        if (subManagers.isEmpty()) {
            return false
        }
        // Returns true at the first sub-controller that claims the class; the rest are not asked.
        for (subManager in subManagers) {
            if (subManager.canHandle(requestClass)) {
                return true
            }
        }
        return false
    }

    override suspend fun fetchWidgetItems(customerId: Int, deviceInclusionData: WidgetDeviceInclusionData): GetWidgetItemsResponse {
        // Builds the same request as addDeviceInclusion, but awaits and returns the response
        // instead of queuing it through sendRequest.
        return serviceCaller.sendMwsRequest(GetWidgetItemsRequest(customerId, deviceInclusionData, customerId == this.application.customerId))
    }

    override fun tellaDor(tellaDorToken: String, cultureString: String) {
        val request = RequestFactory.createUberTellaDorNewRequestWithAuth(application.router,
            2155, cultureString, tellaDorToken, application.customerId,
            true,
            false,
            true,
            true,
            PlatformType.DEVICE_CONTROLS,
            UiModeHelper.isContextInDarkMode(application.context),
            FeatureFlags.getCurrentLocale())
        // Set before submitting so the response reaches this listener.
        request.listener = DeviceControlTellaDorRequestListener(application)
        mRequestProcessor.submitRequest(request)
    }

    override fun onResume() {
        super.onResume()
        // Each sub-controller resumes after this controller's own onResume, in list order.
        for (subManager in subManagers) {
            subManager.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        // Sub-controllers pause after this controller's own onPause, in the same list order.
        for (subManager in subManagers) {
            subManager.onPause()
        }
    }

    override fun setGarageDoorState(desiredState: Int, customerId: Int, garageDoorId: Int) {
        // The trailing true is passed unchanged on every garage door call.
        garageManager.openDetails(desiredState, customerId, garageDoorId, true)
    }

    /**
     * Only onTellaDorInfo acts on the result; the other callbacks just write a verbose log line.
     */
    private class DeviceControlTellaDorRequestListener constructor(private val application: AlarmAppContract) : TellaDorHandler() {
        override fun onText(text: String?) {
            Logger2.logVerbose("notifyOutageReported has been called for DeviceControlTellaDorRequestListener")
        }

        override fun onFailure(t: Throwable?) {
            Logger2.logVerbose("notifyHttpRequestFailed has been called for DeviceControlTellaDorRequestListener")
        }

        override fun onLoginError(url: String?) {
            Logger2.logVerbose("doCurrentClientVersionTooOld has been called for DeviceControlTellaDorRequestListener")
        }

        override fun onLoginFinished() {
            Logger2.logVerbose("doTellaDorFailure has been called for DeviceControlTellaDorRequestListener")
        }

        override fun onTellaDorInfo(customerLoginInfo: CustomerLoginInfo, accountSetupUrl: String?) {
            // A missing dashboard response is skipped rather than stored.
            customerLoginInfo.dashboardResponse?.let { application.putResponse(it) }
            // The socket is opened for the default customer id from a new store delegate, not the
            // application's customer, using the endpoint and token fields from the login info.
            SocketManager.initializeAndConnect(SystemGroupStoreDelegate().getDefaultCustomerId(), customerLoginInfo.webSocketEndPoint,
                customerLoginInfo.webSocketToken, customerLoginInfo.webSocketTokenVersion)
        }
    }
}
