/*
 * Presenter whose sendInt sends a DalleLioCameraListRequest for the given camera id through
 * BaseController, and whose canHandle accepts only that class's responses.
 */
package app.presenter;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import dallelio.DalleLioCameraListRequest;

public class NotifyPresenter extends BaseController implements NotifyListener {
    public NotifyPresenter(AlarmAppContract requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    @Override // app.controller.BaseController
    public boolean canHandle(String responseClass) {
        // Calls equals on responseClass, so a null argument throws NullPointerException.
        return responseClass.equals(DalleLioCameraListRequest.class.getCanonicalName());
    }

    @Override // app.presenter.NotifyListener
    public void sendInt(int cameraId) {
        sendRequest(new DalleLioCameraListRequest(cameraId));
    }
}
