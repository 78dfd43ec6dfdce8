package installoptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import setupoptions.CameraSetupOptions;

/**
 * Wi-Fi setup tab for a network the user picked from the list: the SSID is shown but fixed, and
 * the password field shows only for an encryption that requires authentication.
 */
public class BasicOptions implements CameraSetupOptions {

    @Override
    public boolean isManualSetup() {
        return false;
    }

    @Override
    public boolean isSsidEditable() {
        return false;
    }

    @Override
    public boolean isSsidFieldVisible() {
        return true;
    }

    @Override
    public boolean isManualNetworkEntry() {
        return false;
    }

    @Override
    public boolean showsSsidVisibilityOption() {
        return false;
    }

    @Override
    public boolean showsEncryptionOptions() {
        return true;
    }

    @Override
    public boolean showsLeaveBlankText() {
        return false;
    }

    @Override
    public boolean showsPasswordField(WirelessEncryptionProperties encryptionProperties) {
        return encryptionProperties != null && encryptionProperties.getRequireAuth();
    }
}
