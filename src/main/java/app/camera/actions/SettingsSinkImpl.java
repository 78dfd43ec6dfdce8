/*
 * Controller that sends a GetRecordingSchedulesRequest for each settings action and claims only
 * that request class in canHandle.
 */
package app.camera.actions;

import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.webservice.request.GetRecordingSchedulesRequest;

public class SettingsSinkImpl extends BaseController implements SettingsSink {
    public SettingsSinkImpl(AlarmAppContract alarmAppContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(alarmAppContract, requestClient, viewDispatcher);
    }

    @Override
    public boolean canHandle(String str) {
        return GetRecordingSchedulesRequest.class.getCanonicalName().equals(str);
    }

    @Override
    public void sendSettings(int i, String str, boolean z) {
        // The string and flag are forwarded with the current status, and the last constructor
        // argument is always true.
        sendRequest(new GetRecordingSchedulesRequest(DeviceStatus.current(), str, z, true));
    }
}
