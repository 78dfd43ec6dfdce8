/*
 * Maps numeric Wi-Fi security codes to named constants, each paired with a string resource for its
 * display label. Codes are looked up with fromValue, and labels are resolved on each call through
 * an Android Context.
 */
package app.model4;

import android.content.Context;

import app.resources2.StringResources;

public enum WifiSecurity {
    NONE(0, StringResources.wifi_provisioning_security_open),
    WEP(1, StringResources.wifi_provisioning_security_wep),
    WPA(2, StringResources.wifi_provisioning_security_wpa),
    WPA2(3, StringResources.wifi_provisioning_security_wpa2),
    WPA2_ENTERPRISE(4, StringResources.wifi_provisioning_security_wpa2_enterprise),
    WPS(6, StringResources.wifi_provisioning_security_wps),
    WPAWPA2(8, StringResources.wifi_provisioning_security_wpa_wpa2),
    WPA3(11, StringResources.wifi_provisioning_security_wpa3),
    /**
     * UNKNOWN is declared last but carries code 7, which falls between WPS and WPAWPA2. Because
     * the codes are unique, fromValue(7) and an unmatched code both yield UNKNOWN.
     */
    UNKNOWN(7, StringResources.wifi_provisioning_security_unknown);

    private final int value;
    private final int uiTextResource;

    private WifiSecurity(int value, int uiTextResource) {
        this.value = value;
        this.uiTextResource = uiTextResource;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Resolves the resource on every call, so the label follows the context's current locale.
     */
    public String getDisplayName(Context context) {
        return context.getString(this.uiTextResource);
    }

    /**
     * Linear scan over all constants; an unmatched code such as 5 or 9 returns UNKNOWN.
     */
    public static WifiSecurity fromValue(int value) {
        for (WifiSecurity wifiSecurity : values()) {
            if (wifiSecurity.getValue() == value) {
                return wifiSecurity;
            }
        }

        return UNKNOWN;
    }
}
