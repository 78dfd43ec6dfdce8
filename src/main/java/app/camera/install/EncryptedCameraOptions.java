/*
 * Options that extend the default set: they are also available, show the password field for any
 * encryption properties passed in, and are locked, unlike the defaults.
 */
package app.camera.install;

import setupoptions.CameraSetupOptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

public class EncryptedCameraOptions extends DefaultCameraOptions implements CameraSetupOptions {
    public boolean isAvailable() {
        return true;
    }

    @Override
    public boolean showsPasswordField(WirelessEncryptionProperties properties) {
        return true;
    }

    public boolean isLocked() {
        return true;
    }
}
