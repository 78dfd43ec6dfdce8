/*
 * Creates a TeldeZoInfoPresenter exposed only as TeldeZoInfoView, so the refresh listener can take
 * a substitute factory in its constructor.
 */
package app.normeren

import app.ambient.data2.SessionApi
import app.controller.ViewCallbacks
import app.torvavio.RequestClient

class TeldeZoInfoPresenterFactory {
    fun createPresenter(
        appNetworkInterface: SessionApi,
        requestProcessor: RequestClient,
        listener: ViewCallbacks.ViewDispatcher
    ): TeldeZoInfoView {
        return TeldeZoInfoPresenter(
            appNetworkInterface,
            requestProcessor,
            listener
        )
    }
}
