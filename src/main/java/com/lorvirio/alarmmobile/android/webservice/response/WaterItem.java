/*
 * Holds one water sensor's name, status and glyph code on top of the fields inherited from
 * UberPollItem, and can compare two such items field by field.
 */
package com.lorvirio.alarmmobile.android.webservice.response;

/**
 * POJO class to hold data about water sensors 
 *
 */
public class WaterItem extends UberPollItem
{
    private String mWaterName;
    private int mWaterStatus;
    private int mWaterGlyph;
    
    public String getWaterName()
    {
        return mWaterName;
    }

    public int getWaterStatus()
    {
        return mWaterStatus;
    }

    public int getWaterGlyph()
    {
        return mWaterGlyph;
    }


    public void setWaterName(String mWaterName)
    {
        this.mWaterName = mWaterName;
    }

    public void setWaterStatus(int mWaterStatus)
    {
        this.mWaterStatus = mWaterStatus;
    }

    public void setWaterGlyph(int mWaterGlyph)
    {
        this.mWaterGlyph = mWaterGlyph;
    }

    /**
     * Overloads equals with a WaterItem parameter instead of overriding equals(Object), so it runs
     * only when the argument's static type is WaterItem. Collections that call equals(Object) or
     * hashCode do not use it.
     */
    public boolean equals(WaterItem waterItem)
    {
        if(waterItem == null)
        {
            return false;
        }

        if(this == waterItem)
        {
            return true;
        }

        // Calls getWaterName on this item, so this item's name must be non-null. The other item's
        // name may be null, which simply gives false.
        boolean match = (this.getId() == waterItem.getId()) &&
                        (this.getWaterName().equals(waterItem.getWaterName())) &&
                        (this.getWaterStatus() == waterItem.getWaterStatus()) &&
                        (this.getWaterGlyph() == waterItem.getWaterGlyph());

        return match;
    }
}
