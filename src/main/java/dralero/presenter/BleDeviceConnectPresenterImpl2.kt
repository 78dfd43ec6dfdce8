/*
 * Presenter for BLE device connection that passes lifecycle calls and password lookups to a
 * BleDevicePasswordClient built through the InstallationClientModule. It republishes the base
 * presenter's message and dialog callbacks as AmbientRequest events on a shared flow, which
 * observers collect through observeRequests.
 */
package dralero.presenter

import ambient.base.AmbientRequest
import ambient.base.DelegatingPresenter
import app.camera.actions.BleDevicePasswordClient
import app.core2.AlarmAppContract
import app.http.HttpException2
import app.security.WebRequest
import app.video.install.InstallationClientModule
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class BleDeviceConnectPresenterImpl2(
        private val alarmApplication: AlarmAppContract,
        private val dependencyProvider: InstallationClientModule = InstallationClientModule()
) : DelegatingPresenter<BleDevicePasswordClient>(), BleDeviceConnectPresenter {

    /**
     * With replay 1 and DROP_OLDEST, a late collector sees only the newest event, and tryEmit
     * always succeeds because a newer event replaces an unread older one.
     */
    private val events = MutableSharedFlow<AmbientRequest>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun observeRequests(): Flow<AmbientRequest> = events

    // Lifecycle is forwarded to the client itself
    override fun onResume() {
        delegate.onResume()
    }

    override fun onPause() {
        delegate.onPause()
    }

    /**
     * The client's response is unwrapped to its bleDevicePassword field, and that field's value is
     * the nullable result.
     */
    override suspend fun getBleDevicePassword(jsonWebToken: String): String? {
        return delegate.getBleDevicePassword(jsonWebToken).bleDevicePassword
    }

    /**
     * This presenter is passed to the client together with the application.
     */
    override fun createDelegate(): BleDevicePasswordClient {
        return dependencyProvider.provideInstallationClient(alarmApplication, this)
    }

    /**
     * Each callback override runs the base behaviour first and then emits the matching
     * AmbientRequest.
     */
    override fun showMessage(requestClass: String?) {
        super.showMessage(requestClass)
        events.tryEmit(AmbientRequest.RequestMessage(requestClass))
    }

    override fun <T: WebRequest<*>> showDialogWithListener(requestClass: T, httpException: HttpException2?) {
        super.showDialogWithListener(requestClass, httpException)
        events.tryEmit(AmbientRequest.RequestFailed(requestClass, httpException))
    }

    override fun <T: WebRequest<*>> showDialogWithCallback(request: T?) {
        super.showDialogWithCallback(request)
        events.tryEmit(AmbientRequest.RequestSent(request))
    }
}
