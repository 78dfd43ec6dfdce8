/*
 * Base presenter that turns IntSender calls into requests sent through BaseController.sendRequest.
 * sendTriple sends a DalleLioPeekRequest, and sendInt sends a DalleLioCameraListRequest. canHandle
 * claims responses for exactly these two classes, and subclasses OR their own checks onto it.
 */
package app.presenter;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import dallelio.DalleLioCameraListRequest;
import dallelio.DalleLioPeekRequest;

public abstract class BaseIntSender extends BaseController implements IntSender {
    public BaseIntSender(AlarmAppContract requestFactory, RequestClient requester, ViewCallbacks.ViewDispatcher dispatcher) {
        super(requestFactory, requester, dispatcher);
    }

    @Override  // app.presenter.IntSender
    public void sendTriple(int arg2, int arg3, int arg4) {
        this.sendRequest(new DalleLioPeekRequest(arg2, arg3, arg4));
    }

    @Override  // app.controller.BaseController
    public boolean canHandle(String value) {
        // value must not be null. Any string that matches neither canonical name yields false.
        return value.equals(DalleLioPeekRequest.class.getCanonicalName()) ? true : value.equals(DalleLioCameraListRequest.class.getCanonicalName());
    }

    @Override  // app.presenter.IntSender
    public void sendInt(int arg2) {
        this.sendRequest(new DalleLioCameraListRequest(arg2));
    }
}
