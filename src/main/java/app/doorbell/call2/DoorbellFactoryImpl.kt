/*
 * Default factory that builds each piece directly, using SessionManager2 as the request client.
 */
package app.doorbell.call2

import android.content.Context
import app.ambient.data2.SessionManager2
import app.core2.AlarmAppContract
import app.torvavio.RequestClient
import app.threading.MainThreadExecutor
import app.ui.binding2.BrireVoBinding

class DoorbellFactoryImpl : DoorbellFactory {
    override fun createRequestProcessor(): RequestClient = SessionManager2()

    override fun createCallSession(context: Context, callGUID: String?) = CallSession(context, callGUID)

    override fun createDoorbellView(doorbellBinding: BrireVoBinding, mvpHandler: MainThreadExecutor) =
        DoorbellView2(doorbellBinding, mvpHandler)

    override fun createCoreWrapper(context: Context) = ButterflyCoreWrapper(context)

    /**
     * Unlike the other methods, this does not always build a new object. getOrCreate returns the
     * existing manager, so after the first call the wrapper passed here is ignored and may differ
     * from one made by createCoreWrapper.
     */
    override fun createButterflyManager(application: AlarmAppContract, requestProcessor: RequestClient,
                                        elnoRelCoreWrapper: ButterflyCoreWrapper) =
        ButterflyManager.getOrCreate(application, requestProcessor, elnoRelCoreWrapper)
}
