/*
 * Options built on BasicOptions that are allowed and show the password field no matter which
 * encryption properties are given.
 */
package app.camera.install;

import installoptions.BasicOptions;
import setupoptions.CameraSetupOptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

public class WirelessCameraOptions extends BasicOptions implements CameraSetupOptions {
    public boolean isAllowed() {
        return true;
    }

    @Override
    public boolean showsPasswordField(WirelessEncryptionProperties properties) {
        return true;
    }
}
