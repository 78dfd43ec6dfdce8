package app.camera.install;

/**
 * Wireless options that are also available, not optional and locked.
 */
public class SecureCameraOptions extends WirelessCameraOptions implements PairingState {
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
