package setupoptions;

import com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject.WirelessEncryptionProperties;

/**
 * The options of one tab of a camera's Wi-Fi setup page (one WifiSettingsForm each): whether the
 * setup is manual, how the SSID field behaves, and which encryption, blank-network and password
 * views the form shows. The installation presenters pick one list of them per camera brand.
 */
public interface CameraSetupOptions {

    boolean isManualSetup();

    boolean isSsidEditable();

    boolean isSsidFieldVisible();

    boolean isManualNetworkEntry();

    boolean showsSsidVisibilityOption();

    boolean showsEncryptionOptions();

    boolean showsLeaveBlankText();

    boolean showsPasswordField(WirelessEncryptionProperties encryptionProperties);
}
