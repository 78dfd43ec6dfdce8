/*
 * Controller that turns each view action into a request object stamped with DeviceStatus.current()
 * and hands it to BaseController.sendRequest. canHandle names, by canonical name, the same three
 * request classes that the send methods build.
 */
package app.camera.actions;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.camera.request.DeviceByMacAddressRequest;
import app.camera.request.IntegerListRequest;
import app.camera.request.NameRequest;
import app.torvavio.RequestClient;

import java.util.List;

public class ActionSinkImpl extends BaseController implements ActionSink {
    public ActionSinkImpl(AlarmAppContract alarmAppContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(alarmAppContract, requestClient, viewDispatcher);
    }

    @Override
    public boolean canHandle(String str) {
        // Matching is by canonical class name string, and a null argument fails every equals and
        // returns false.
        return IntegerListRequest.class.getCanonicalName().equals(str) || NameRequest.class.getCanonicalName().equals(str) || DeviceByMacAddressRequest.class.getCanonicalName().equals(str);
    }

    @Override
    public void sendIds(List<Integer> list) {
        sendRequest(new IntegerListRequest(DeviceStatus.current(), list));
    }

    @Override
    public void sendName(String str) {
        sendRequest(new NameRequest(DeviceStatus.current(), str));
    }

    @Override
    public void sendTitle(String str) {
        // The title travels as the string argument of a DeviceByMacAddressRequest.
        sendRequest(new DeviceByMacAddressRequest(DeviceStatus.current(), str));
    }

    @Override
    public void sendDescription(String str) {
        sendRequest(new IntegerListRequest(DeviceStatus.current(), str));
    }
}
