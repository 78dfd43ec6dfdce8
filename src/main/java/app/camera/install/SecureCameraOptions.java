/*
 * Wireless options that are also available, not optional, and locked against change.
 */
package app.camera.install;

import setupoptions.CameraSetupOptions;

public class SecureCameraOptions extends WirelessCameraOptions implements CameraSetupOptions {
    public boolean isAvailable() {
        return true;
    }

    public boolean isOptional() {
        return false;
    }

    public boolean isLocked() {
        return true;
    }
}
