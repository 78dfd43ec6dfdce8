/*
 * Presenter whose sendSpan sends a DeleteDalleLioEventRequest for a camera and event id, and whose
 * canHandle claims only that request's responses.
 */
package app.presenter;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.DeleteDalleLioEventRequest;

public class SpanPresenter extends BaseController implements SpanListener {
    public SpanPresenter(AlarmAppContract requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    @Override // app.controller.BaseController
    public boolean canHandle(String value) {
        // Comparing from the constant side makes a null value return false instead of throwing.
        return DeleteDalleLioEventRequest.class.getCanonicalName().equals(value);
    }

    @Override // app.presenter.SpanListener
    public void sendSpan(int camera, long eventId) {
        sendRequest(new DeleteDalleLioEventRequest(camera, eventId));
    }
}
