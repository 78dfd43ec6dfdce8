package app.camera.install;

import setupoptions.CameraSetupOptions;

/**
 * Wireless options that are also available, not optional and locked.
 */
public class SecureCameraOptions extends WirelessCameraOptions implements CameraSetupOptions {
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
