/*
 * Pairs each Wi-Fi encryption id with a string resource for its on-screen name. fromId maps
 * unknown ids to NONE, and getDisplayName resolves the resource through a Context supplied by the
 * caller.
 */
package app.jallenix.wizard;

import android.content.Context;

import app.resources2.StringResources;

public enum WifiEncryption {

    NONE(0, StringResources.wifi_provisioning_encryption_none),
    TKIP(1, StringResources.wifi_provisioning_encryption_tkip),
    AES(2, StringResources.wifi_provisioning_encryption_aes),
    OPEN(3, StringResources.wifi_provisioning_encryption_open),
    SHARED(4, StringResources.wifi_provisioning_encryption_shared),
    AMBIGUOUS_OPEN_SHARED(5, StringResources.wifi_provisioning_encryption_ambiguous_open_shared),
    /**
     * CCMP, TKIP_CCMP and TKIP_AES reuse the AES string, so different ids can show identical text.
     * The id, not the displayed name, is what tells them apart.
     */
    CCMP(6, StringResources.wifi_provisioning_encryption_aes),
    TKIP_CCMP(7, StringResources.wifi_provisioning_encryption_aes),
    WEP(8, StringResources.wifi_provisioning_encryption_wep),
    TKIP_AES(9, StringResources.wifi_provisioning_encryption_aes);

    private final int mValue;
    private final int mUITextResource;

    WifiEncryption(int value, int uiTextResource) {
        mValue = value;
        mUITextResource = uiTextResource;
    }

    public static WifiEncryption fromId(int id) {

        for (WifiEncryption value : WifiEncryption.values()) {
            if (value.getId() == id) {
                return value;
            }
        }

        return NONE;
    }

    /**
     * The result depends on the Context's locale and resources, so the same constant can give
     * different text per context.
     */
    public String getDisplayName(Context context) {
        return context.getString(mUITextResource);
    }

    public int getId() {
        return mValue;
    }
}
