/*
 * Mutable value object holding a serial, a model, a firmware string and a major/minor version
 * pair, with equality and hashing over all five fields. Besides the plain getters it has a second
 * set of accessors that read the same fields under other names and hold no data of their own.
 */
package app.model4;

import java.util.Objects;

public class DeviceVersion {
    private String serial;
    private String model;
    private short majorVersion;
    private short minorVersion;
    private String firmware;

    public short getMinorVersion() {
        return this.minorVersion;
    }

    public short getMajorVersion() {
        return this.majorVersion;
    }

    public String getFirmware() {
        return this.firmware;
    }

    public String getModel() {
        return this.model;
    }

    public String getSerial() {
        return this.serial;
    }

    /**
     * The weather card's names of the forecast day's fields, which the forecast parser fills:
     * the date, the high and low temperatures, the description and the icon file name.
     */
    public String getDate() { return firmware; }
    /**
     * getDate above returns firmware; this one returns minorVersion widened from short to double,
     * so a stored 3 comes back as 3.0.
     */
    public double getHighTemperature() { return minorVersion; }
    /**
     * Returns majorVersion widened to double, the same field that getMajorVersion reads.
     */
    public double getLowTemperature() { return majorVersion; }
    /**
     * Returns the model string, and getWeatherIcon below returns the serial.
     */
    public String getDescription() { return model; }
    public String getWeatherIcon() { return serial; }

    public void setMinorVersion(short minorVersion) {
        this.minorVersion = minorVersion;
    }

    public void setMajorVersion(short majorVersion) {
        this.majorVersion = majorVersion;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    /**
     * Folds the fields in the order serial, model, major, minor, firmware with multiplier 31,
     * counting a null string as 0. The shorts add their numeric value, so objects that are equal
     * under equals always get the same hash.
     */
    public int hashCode() {
        int result = this.serial != null ? this.serial.hashCode() : 0;
        result = 31 * result + (this.model != null ? this.model.hashCode() : 0);
        result = 31 * result + this.majorVersion;
        result = 31 * result + this.minorVersion;
        result = 31 * result + (this.firmware != null ? this.firmware.hashCode() : 0);
        return result;
    }

    /**
     * Requires an exact class match, so an instance of a subclass is never equal to a plain
     * DeviceVersion. The short fields are compared before the strings.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            DeviceVersion other = (DeviceVersion)o;
            if (this.majorVersion != other.majorVersion) {
                return false;
            } else if (this.minorVersion != other.minorVersion) {
                return false;
            } else if (!Objects.equals(this.serial, other.serial)) {
                return false;
            } else if (!Objects.equals(this.model, other.model)) {
                return false;
            } else {
                return Objects.equals(this.firmware, other.firmware);
            }
        } else {
            return false;
        }
    }
}
