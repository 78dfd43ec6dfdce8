package app.camera.install;

import setupoptions.CameraSetupOptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

/**
 * Allowed, and accepts every encryption properties value without inspecting it.
 */
public class WirelessCameraOptions extends OperationQueue implements CameraSetupOptions {
    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isEncryptionSupported(WirelessEncryptionProperties properties) {
        return true;
    }
}
