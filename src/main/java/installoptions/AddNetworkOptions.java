package installoptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

import setupoptions.CameraSetupOptions;

/**
 * Wi-Fi setup tab for a network the user adds by hand: the SSID is typed in, may be hidden, and
 * the password field is always shown, with the hint that an open network leaves it blank.
 */
public class AddNetworkOptions implements CameraSetupOptions {

    @Override
    public boolean isManualSetup() {
        return false;
    }

    @Override
    public boolean isSsidEditable() {
        return true;
    }

    @Override
    public boolean isSsidFieldVisible() {
        return true;
    }

    @Override
    public boolean isManualNetworkEntry() {
        return true;
    }

    @Override
    public boolean showsSsidVisibilityOption() {
        return true;
    }

    @Override
    public boolean showsEncryptionOptions() {
        return true;
    }

    @Override
    public boolean showsLeaveBlankText() {
        return true;
    }

    @Override
    public boolean showsPasswordField(WirelessEncryptionProperties encryptionProperties) {
        return true;
    }
}
