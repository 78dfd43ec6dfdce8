package app.camera.install;

import installoptions.AddNetworkOptions;
import setupoptions.CameraSetupOptions;

/**
 * Baseline pairing options: allowed, required and visible, and never locked.
 */
public class DefaultCameraOptions extends AddNetworkOptions implements CameraSetupOptions {
    @Override
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public boolean isLocked() {
        return false;
    }
}
