/*
 * Maps each installation action onto one request built with DeviceStatus.current() and sent
 * through BaseController.sendRequest. Reset reuses IntegerListRequest with an empty list, close
 * becomes a camera-list request, and resolution limits become a doorbell camera-list request.
 * Progress inputs are wrapped in a DeviceProgressInputsList first. canHandle accepts exactly the
 * five request classes these methods create.
 */
package app.camera.actions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInput;
import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInputsList;

import java.util.ArrayList;
import java.util.List;

import app.camera.request.CodeRequest;
import app.camera.request.DeviceInstallationProgressRequest;
import app.camera.request.IntegerListRequest;
import app.controller.BaseController;
import app.controller.ViewCallbacks;
import app.core2.AlarmAppContract;
import app.torvavio.RequestClient;
import app.video.clips.ResolutionCapabilitiesHelper;
import app.webservice.request.GetCameraListRequest;
import app.webservice.request.GetDoorbellCameraListRequest;

public class InstallActionsImpl extends BaseController implements InstallActions {
    public InstallActionsImpl(AlarmAppContract alarmAppContract, RequestClient requestClient, ViewCallbacks.ViewDispatcher viewDispatcher) {
        super(alarmAppContract, requestClient, viewDispatcher);
    }

    @Override
    public boolean canHandle(String str) {
        // A null name fails every equals and yields false.
        return CodeRequest.class.getCanonicalName().equals(str) || DeviceInstallationProgressRequest.class.getCanonicalName().equals(str) || IntegerListRequest.class.getCanonicalName().equals(str) || GetCameraListRequest.class.getCanonicalName().equals(str) || GetDoorbellCameraListRequest.class.getCanonicalName().equals(str);
    }

    @Override
    public void sendCode(String str) {
        sendRequest(new CodeRequest(DeviceStatus.current(), str));
    }

    @Override
    public void sendReset() {
        // A fresh empty list is sent, so the reset request carries no ids.
        sendRequest(new IntegerListRequest(DeviceStatus.current(), new ArrayList()));
    }

    @Override
    public void sendResolution(ResolutionCapabilitiesHelper resolutionCapabilitiesHelper) {
        // Height goes before width here, and the constructor receives them in that order.
        sendRequest(new GetDoorbellCameraListRequest(DeviceStatus.current(), resolutionCapabilitiesHelper.getMaxHeight(), resolutionCapabilitiesHelper.getMaxWidth()));
    }

    @Override
    public void sendClose() {
        // Closing issues only a camera-list request with the current status and no other
        // arguments.
        sendRequest(new GetCameraListRequest(DeviceStatus.current()));
    }

    @Override
    public void sendDeviceInputs(List<DeviceProgressInput> list) {
        sendRequest(new DeviceInstallationProgressRequest(DeviceStatus.current(), new DeviceProgressInputsList(list)));
    }
}
