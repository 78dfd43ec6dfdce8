/*
 * Creates the pieces the doorbell call feature needs: a request client, a call session for a call
 * GUID, the call view over a binding, the SDK wrapper, and the manager that joins a request client
 * to a wrapper.
 */
package app.doorbell.call2

import android.content.Context
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.threading.MainThreadExecutor
import app.ui.binding2.BrireVoBinding

interface DoorbellFactory {
    fun createRequestProcessor(): RequestClient

    fun createCallSession(context: Context, callGUID: String?): CallSession

    fun createDoorbellView(doorbellBinding: BrireVoBinding, mvpHandler: MainThreadExecutor): DoorbellView2

    fun createCoreWrapper(context: Context): ButterflyCoreWrapper

    fun createButterflyManager(application: AlarmAppContract, requestProcessor: RequestClient,
                               elnoRelCoreWrapper: ButterflyCoreWrapper): ButterflyManager
}
