/*
 * Installation-flow actions a view can trigger: closing, submitting a code, resetting, reporting
 * per-device progress inputs and passing resolution limits, on top of ViewCallbacks.
 */
package app.camera.actions;

import app.controller.ViewCallbacks;
import app.video.clips.ResolutionCapabilitiesHelper;

import com.lorvirio.alarmmobile.android.feature.video.torridex.webservice.request.DeviceProgressInput;

import java.util.List;

public interface InstallActions extends ViewCallbacks {
    void sendClose();

    void sendCode(String str);

    void sendReset();

    void sendDeviceInputs(List<DeviceProgressInput> list);

    void sendResolution(ResolutionCapabilitiesHelper resolutionCapabilitiesHelper);
}
