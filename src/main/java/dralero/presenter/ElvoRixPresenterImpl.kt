/*
 * Presenter for wifi provisioning that answers each setup lookup from a response the application
 * already holds when one exists. Otherwise it asks an ElvoRixClient built by the WifiSetupModule,
 * passing the model name and the provisioning version. The security properties map is derived from
 * the encryption properties, so it follows the same cache-then-request path. The base presenter's
 * message and sent-request callbacks are republished as AmbientRequest events on a single-slot
 * shared flow, which observeRequests exposes.
 */
package dralero.presenter

import ambient.base.AmbientRequest
import ambient.base.DelegatingPresenter
import app.elvorix.ElvoRixClient
import app.core2.AlarmAppContract
import app.security.WebRequest
import app.video.install.WifiSetupModule
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetManualNetworkSetupConstraintsV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetSelectWifiNetworkInfoV2Response
import com.lorvirio.alarmmobile.android.feature.video.torridex.elvorix.webservice.response.GetWifiProvisioningEncryptionPropertiesV2Response
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import video.torridex.wifi.WifiSecurityProperties
import elvorix.toEncryptionMaps

class ElvoRixPresenterImpl(
        private val alarmApplication: AlarmAppContract,
        private val modelName: String,
        private val relevantRequests: List<String>,
        private val dependencyProvider: WifiSetupModule = WifiSetupModule()
) : DelegatingPresenter<ElvoRixClient>(), ElvoRixPresenter {

    /**
     * With replay 1 and DROP_OLDEST, a late collector sees only the newest event, and tryEmit
     * never rejects a new one.
     */
    private val events = MutableSharedFlow<AmbientRequest>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun observeRequests(): Flow<AmbientRequest> = events

    /**
     * This value is read once at construction from the device type the module gives for the
     * application, and every fetch below sends the same value.
     */
    private val provisionVersion = dependencyProvider.provideDeviceType(alarmApplication).value

    /**
     * onResume and onPause call the base presenter's onStart and onStop.
     */
    override fun onResume() {
        onStart()
    }

    override fun onPause() {
        onStop()
    }

    // A cached response is used when present; otherwise the request is sent
    override suspend fun getWifiProvisioningEncryptionProperties(): GetWifiProvisioningEncryptionPropertiesV2Response {
        return alarmApplication.getResponse(GetWifiProvisioningEncryptionPropertiesV2Response::class.java)
                ?: delegate.fetchEncryptionProperties(modelName, provisionVersion)
    }

    override suspend fun getSelectWifiNetworkInfo(): GetSelectWifiNetworkInfoV2Response {
        return alarmApplication.getResponse(GetSelectWifiNetworkInfoV2Response::class.java)
                ?: delegate.fetchSelectWifiNetworkInfo(modelName, provisionVersion)
    }

    /**
     * The map is not stored: each call repeats the cache check, sends the request on a miss, and
     * then converts the response with toEncryptionMaps.
     */
    override suspend fun getWifiSecurityPropertiesMap(): WifiSecurityProperties {
        return getWifiProvisioningEncryptionProperties().toEncryptionMaps()
    }

    override suspend fun getManualNetworkSetupConstraints(): GetManualNetworkSetupConstraintsV2Response {
        return alarmApplication.getResponse(GetManualNetworkSetupConstraintsV2Response::class.java)
                ?: delegate.fetchManualNetworkConstraints(modelName, provisionVersion)
    }

    /**
     * The relevantRequests list from the constructor is passed to the client together with this
     * presenter.
     */
    override fun createDelegate(): ElvoRixClient {
        return dependencyProvider.provideWifiSetupClient(alarmApplication, this, relevantRequests)
    }

    override fun showMessage(requestClass: String?) {
        super.showMessage(requestClass)
        events.tryEmit(AmbientRequest.RequestMessage(requestClass))
    }

    override fun <T: WebRequest<*>> showDialogWithCallback(request: T?) {
        super.showDialogWithCallback(request)
        events.tryEmit(AmbientRequest.RequestSent(request))
    }
}
