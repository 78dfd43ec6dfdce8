/*
 * Holds one scanned network's ssid, bssid and signal strength as plain mutable fields.
 */
package app.model4;

public class AccessPoint {
    private String ssid;
    private int signalStrength;
    /**
     * bssid can be set but has no getter here, so only ssid and signal strength can be read back.
     */
    private String bssid;

    public int getSignalStrength() {
        return this.signalStrength;
    }

    public String getSsid() {
        return this.ssid;
    }

    public void setBssid(String bssid) {
        this.bssid = bssid;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }
}
