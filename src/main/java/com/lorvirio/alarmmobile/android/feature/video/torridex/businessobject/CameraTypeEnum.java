/*
 * Maps numeric camera type ids to named constants. fromTypeId searches the constants in order and,
 * when none carries the id, logs an error and falls back to ADC.
 */
package com.lorvirio.alarmmobile.android.feature.video.torridex.businessobject;

import com.lorvirio.alarmmobile.core.util.BaseLogger;

public enum CameraTypeEnum
{
    ADC(0),
    PANASONIC(1),
    SKYBELL(2),
    LG(3),
    HIKVISION(4),
    LITEON(5),
    SAMSUNG(6),
    SERCOMM(7),
    /**
     * Ids are not contiguous: no constant uses 8, so fromTypeId(8) logs and returns ADC.
     */
    CHICONY(9),
    FUSION(10);

    private final int mValue;

    CameraTypeEnum(int pValue)
    {
        mValue = pValue;
    }

    public int getValue()
    {
        return mValue;
    }

    public static CameraTypeEnum fromTypeId(int pTypeId)
    {
        for(CameraTypeEnum cte : CameraTypeEnum.values())
        {
            if(cte.getValue() == pTypeId)
            {
                return cte;
            }
        }

        // Fallback
        BaseLogger.e("Unknown camera type id: " + pTypeId);
        return ADC;
    }
}
