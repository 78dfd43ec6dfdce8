/*
 * Camera setup options built on AddNetworkOptions: the setting is allowed, required and visible,
 * and left unlocked, so the user can change it.
 */
package app.camera.install;

import installoptions.AddNetworkOptions;
import setupoptions.CameraSetupOptions;

public class DefaultCameraOptions extends AddNetworkOptions implements CameraSetupOptions {
    public boolean isAllowed() {
        return true;
    }

    public boolean isRequired() {
        return true;
    }

    public boolean isVisible() {
        return true;
    }

    public boolean isLocked() {
        return false;
    }
}
