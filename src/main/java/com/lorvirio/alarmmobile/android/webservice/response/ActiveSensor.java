/*
 * Holds one sensor's state: device and partition ids, a type code, a status code, and name, status
 * and description texts, filled in through setters. Only the status, type, description and
 * partition id have getters. equals compares all seven fields, and hashCode mixes six of them.
 * getSensorGlyphFromDevice turns the status and type codes into a drawable resource id for
 * display.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import com.lorvirio.alarmmobile.android.R;

public class ActiveSensor {
    private int mDeviceId;
    private int mDeviceStatus;
    private int mDeviceType;
    private String mDeviceStatusText;
    private String mSensorStatusDescription;
    private int mPartitionId;
    private String mDeviceName;

    
    public String getSensorStatusDescription()
    {
        return mSensorStatusDescription;
    }
    
    public int getDeviceType()
    {
        return mDeviceType;
    }
    
    public int getDeviceStatus()
    {
        return mDeviceStatus;
    }
    
    /**
     * Despite its name, this setter writes mSensorStatusDescription, the field that
     * getSensorStatusDescription returns.
     */
    public void setDeviceStatusDescription(String deviceStatusDescription)
    {
        this.mSensorStatusDescription = deviceStatusDescription;
    }
    
    public void setDeviceType(int deviceType)
    {
        this.mDeviceType = deviceType;
    }
    
    public void setDeviceStatus(int deviceStatus)
    {
        this.mDeviceStatus = deviceStatus;
    }

    public int getPartitionId() {
        return mPartitionId;
    }

    public void setPartitionId(int partitionId){
        this.mPartitionId = partitionId;
    }

    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    public void setDeviceStatusText(String deviceStatusText) {
        this.mDeviceStatusText = deviceStatusText;
    }

    public void setDeviceId(int deviceId) {
        this.mDeviceId = deviceId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ActiveSensor that = (ActiveSensor) o;

        // The three string fields of this object must be non-null, because equals is called on
        // them directly. The fields of the other object may be null.
        if (mPartitionId == that.mPartitionId &&
                mDeviceType == that.mDeviceType &&
                mDeviceStatus == that.mDeviceStatus &&
                mDeviceName.equals(that.mDeviceName) &&
                mDeviceStatusText.equals(that.mDeviceStatusText) &&
                mDeviceId == that.mDeviceId &&
                mSensorStatusDescription.equals(that.mSensorStatusDescription)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        // mDeviceId is left out of the hash. Equal objects still hash alike, because equals also
        // checks every field used here.
        int result = mPartitionId;
        result = 31 * result + mSensorStatusDescription.hashCode();
        result = 31 * result + mDeviceType;
        result = 31 * result + mDeviceStatus;
        result = 31 * result + mDeviceName.hashCode();
        result = 31 * result + mDeviceStatusText.hashCode();

        return result;
    }

    /*
     * Picks the glyph drawable from the device status first, then from the device type.
     */
    public int getSensorGlyphFromDevice()
    {
        // This is the fallback glyph for types whose branch sets nothing, such as type 1, 27 or 65
        // with any status other than 3.
        int glyph = R.drawable.icn_sensor_closed;

        // Status 13 and status 0 win over any type. For example, type 16 with status 13 gets the
        // warning glyph, not a water glyph.
        if (this.getDeviceStatus() == 13) {
            glyph = R.drawable.icn_warning;
        }
        else if (this.getDeviceStatus() == 0) {
            glyph = R.drawable.icn_help;
        }
        else
        {
            switch (this.getDeviceType())
            {
                case 1:
                case 27:
                    // Only status 3 changes the glyph here. For example, type 27 with status 3
                    // shows the open glyph, and any other status keeps the closed default.
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_sensor_open;
                    }
                    break;

                case 2:
                case 30:
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_motion_active;
                    }
                    else
                    {
                        glyph = R.drawable.icn_motion_idle;
                    }
                    break;

                // Type 16 with status 3 shows the wet glyph, and with any other status, such as 5,
                // it shows the dry glyph.
                case 16:
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_water_sensor_wet;
                    }
                    else
                    {
                        glyph = R.drawable.icn_water_sensor_dry;
                    }
                    break;

                case 19:
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_glassbreak_active;
                    }
                    else
                    {
                        glyph = R.drawable.icn_glassbreak_idle;
                    }
                    break;

                // Unlike the other two-way types, status 3 here shows the warning glyph and every
                // other status keeps the closed default.
                case 65:
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_warning;
                    }
                    break;

                case 74:
                    if (this.getDeviceStatus() == 3)
                    {
                        glyph = R.drawable.icn_oil_low;
                    }
                    else
                    {
                        glyph = R.drawable.icn_oil_full;
                    }
                    break;

                // Any type not listed above shows the help glyph, whatever its status apart from
                // 13.
                default:
                    glyph = R.drawable.icn_help;
                    break;
            }
        }

        return glyph;
    }
}
