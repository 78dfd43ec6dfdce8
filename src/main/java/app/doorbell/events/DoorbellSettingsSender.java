/*
 * Turns doorbell settings view events into web service requests, one request type per send method,
 * each handed to the inherited sendRequest. canHandle accepts a tag only when it equals the
 * canonical name of one of those five request classes. Tags of any other request get false.
 */
package app.doorbell.events;

import com.lorvirio.alarmmobile.android.webservice.response.GetCurrentDoorbellSettingsResponse;

import app.controller.BaseController;
import app.controller.ViewCallbacks;

import app.core2.AlarmAppContract;

import app.torvavio.RequestClient;

import app.video.request.GetCameraBatteryLevelRequest;

import app.webservice.request.GetCurrentDoorbellSettingsRequest;
import app.webservice.request.GetRecordingSchedulesRequest;
import app.webservice.request.SaveDoorbellSettingsRequest;
import app.webservice.request.DeleteCameraRequest;

public class DoorbellSettingsSender extends BaseController implements DoorbellSettingsEvents {

    public DoorbellSettingsSender(AlarmAppContract context, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(context, requestClient, viewDispatcher);
    }

    @Override
    public void sendNamedFlag(int id, String name, boolean doorbellRecordingsEnabled) {
        // The trailing constructor argument is fixed at true, so callers of sendNamedFlag cannot
        // choose it.
        sendRequest(new GetRecordingSchedulesRequest(id, name, doorbellRecordingsEnabled, true));
    }

    @Override
    public void sendPairA(int cameraServerId, int doorbellCameraId) {
        sendRequest(new DeleteCameraRequest(cameraServerId, doorbellCameraId));
    }

    @Override
    public void sendPairB(int cameraServerId, int deviceId) {
        sendRequest(new GetCurrentDoorbellSettingsRequest(cameraServerId, deviceId));
    }

    @Override
    public void sendNamed(int cameraServerId, String firmware) {
        sendRequest(new GetCameraBatteryLevelRequest(cameraServerId, firmware));
    }

    @Override
    public boolean canHandle(String tag) {
        // Five names, one for each request type built in this class; a new send method needs its
        // request class listed here as well, or canHandle returns false for its tag. A null tag
        // throws NullPointerException.
        return tag.equals(GetCurrentDoorbellSettingsRequest.class.getCanonicalName()) ||
                tag.equals(GetRecordingSchedulesRequest.class.getCanonicalName()) ||
                tag.equals(DeleteCameraRequest.class.getCanonicalName()) ||
                tag.equals(SaveDoorbellSettingsRequest.class.getCanonicalName()) ||
                tag.equals(GetCameraBatteryLevelRequest.class.getCanonicalName());
    }

    @Override
    public void sendResponse(int triple1, int triple2, GetCurrentDoorbellSettingsResponse response) {
        // The response object is handed to the save request as is; this sender reads nothing from
        // it.
        sendRequest(new SaveDoorbellSettingsRequest(triple1, triple2, response));
    }

}
