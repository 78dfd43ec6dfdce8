/*
 * Holds a light-device action with a level, a code string and a config flag, on top of the shared
 * SimpleAction fields. The action can be passed through an Android Parcel, where the three fields
 * are written and read back in one order after the superclass data. It can also be rendered as an
 * XML element whose attributes depend on the getDocs value and the config flag. Equality and
 * hashing cover the three added fields plus whatever the superclass compares.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvirio.alarmmobile.model.shared.businessobject.SimpleAction;

import java.util.Locale;
import java.util.Objects;

import alarm.icons.NotificationIcon;
import devices.DeviceType;

public class ActionLight
        extends SimpleAction
        implements Parcelable
{
    private int lightLevel;

    private String hcCode;

    private int configFlag;

    public ActionLight()
    {
    }

    @Override
    public boolean hasValue()
    {
        // A getDocs value of 0 means no value; any other value, including 2, counts as set.
        return getDocs() != 0;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        if (!super.equals(o))
        {
            return false;
        }

        ActionLight that = (ActionLight) o;

        if (lightLevel != that.lightLevel)
        {
            return false;
        }
        if (configFlag != that.configFlag)
        {
            return false;
        }
        // Objects.equals lets two null codes compare equal.
        return Objects.equals(hcCode, that.hcCode);
    }

    @Override
    public int hashCode()
    {
        int result = super.hashCode();
        result = 31 * result + lightLevel;
        result = 31 * result + (hcCode != null ? hcCode.hashCode() : 0);
        result = 31 * result + configFlag;
        return result;
    }

    public int getLightLevel()
    {
        return lightLevel;
    }

    public String getHcCode()
    {
        return hcCode;
    }

    public int getConfigFlag()
    {
        return configFlag;
    }

    public void setLightLevel(int lightLevel)
    {
        this.lightLevel = lightLevel;
    }

    public void setHcCode(String hcCode)
    {
        this.hcCode = hcCode;
    }

    public void setConfigFlag(int configFlag)
    {
        this.configFlag = configFlag;
    }

    public ActionLight(Parcel in)
    {
        super(in);

        // Reads must stay in the order writeToParcel writes them: level, code, flag.
        lightLevel = in.readInt();
        hcCode = in.readString();
        configFlag = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);

        parcel.writeInt(getLightLevel());
        parcel.writeString(getHcCode());
        parcel.writeInt(getConfigFlag());
    }

    public static final Parcelable.Creator<ActionLight> CREATOR = new Parcelable.Creator<ActionLight>()
    {
        @Override
        public ActionLight createFromParcel(Parcel in)
        {
            return new ActionLight(in);
        }

        @Override
        public ActionLight[] newArray(int size)
        {
            return new ActionLight[size];
        }
    };

    @Override
    public String toXmlAttributes()
    {
        int lightLevel = getLightLevel();
        String hcCode = "";

        // docs value 2 sends the light level as 0
        if (getDocs() == 2)
        {
            lightLevel = 0;
        }

        // The code is sent only for a positive level with flag 1 or 3. For example, level 40 with
        // flag 3 and code "A" gives hc="A". Level 40 with flag 2 gives an empty hc, and so does
        // any level when getDocs is 2, because the level was forced to 0 above.
        if ((lightLevel > 0) && ((getConfigFlag() == 1) || (getConfigFlag() == 3)))
        {
            hcCode = getHcCode();
        }

        // Locale.US keeps the numbers in ASCII digits whatever the device locale is.
        return String.format(Locale.US,
                "<alidi %s ll=\"%d\" hc=\"%s\" cf=\"%d\"/>",
                super.toXmlAttributes(),
                lightLevel,
                hcCode,
                getConfigFlag()

        );
    }

    /**
     * @param id         the device's id
     * @param name       the name of the device
     * @param hcCode     the hc code
     * @param configFlag the config flag
     * @param lightLevel the light level
     * @param icon       the icon for this device
     */
    public ActionLight(int id, String name, String hcCode, int configFlag, int lightLevel, NotificationIcon icon)
    {
        // The device type is fixed to lights for every action built through this constructor.
        super(id, name, DeviceType.LIGHTS, icon);
        setHcCode(hcCode);
        setConfigFlag(configFlag);
        setLightLevel(lightLevel);
    }
}
