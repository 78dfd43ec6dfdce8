/*
 * Extends BaseIntSender with two upload requests. sendSpan sends a DalleLioUploadRequest for a
 * camera and event id, and sendListItem sends a DalleLioUploadEventHistoryRequest for a position
 * and a filter.
 */
package app.presenter;

import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import eventfilter.EventHistoryFilter;
import app.torvavio.RequestClient;
import dallelio.DalleLioUploadEventHistoryRequest;
import dallelio.DalleLioUploadRequest;

public class SpanListPresenter extends BaseIntSender implements SpanListListener {
    public SpanListPresenter(AlarmAppContract requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    @Override // app.presenter.SpanListListener
    public void sendSpan(int camera, long eventId) {
        sendRequest(new DalleLioUploadRequest(camera, eventId));
    }

    @Override // app.controller.BaseController
    public boolean canHandle(String value) {
        // Super's peek and camera-list checks run first, then the two upload classes. The
        // constant-first equals calls accept null, but super calls equals on value and throws for
        // null.
        return super.canHandle(value) || DalleLioUploadEventHistoryRequest.class.getCanonicalName().equals(value) || DalleLioUploadRequest.class.getCanonicalName().equals(value);
    }

    @Override // app.presenter.SpanListListener
    public void sendListItem(int position, EventHistoryFilter source) {
        sendRequest(new DalleLioUploadEventHistoryRequest(position, source));
    }
}
