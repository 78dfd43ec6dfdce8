/*
 * Extends BaseIntSender with a gallery request: sendListItem sends a DalleLioGalleryRequest built
 * from the position and the filter.
 */
package app.presenter;

import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import eventfilter.EventHistoryFilter;
import app.torvavio.RequestClient;
import dallelio.DalleLioGalleryRequest;

public class ListPresenter extends BaseIntSender implements ListListener {
    public ListPresenter(AlarmAppContract requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    @Override // app.controller.BaseController
    public boolean canHandle(String value) {
        // Keeps the peek and camera-list matches from super and adds the gallery class. A null
        // value still throws inside super.
        return super.canHandle(value) || DalleLioGalleryRequest.class.getCanonicalName().equals(value);
    }

    @Override // app.presenter.ListListener
    public void sendListItem(int position, EventHistoryFilter source) {
        sendRequest(new DalleLioGalleryRequest(position, source));
    }
}
