package com.lorvirio.alarmmobile.android.feature.trouble.businessobject;

/**
 * Trouble condition types and their numeric values.
 */
public enum TroubleConditionTypeEnum
{
    /**
     * Fallback that fromInt returns for any number not listed here.
     */
    UNSPECIFIED(-1),
    SENSOR_MALFUNCTION(12),
    AC_FAILURE(14),
    SENSOR_LOW_BATTERY(15),
    CAMERA_NOT_COMMUNICATING(20),
    CAR_DIAGNOSTIC_ISSUE_REPORTED(42),
    UNEXPECTED_MOVEMENT(43);

    private final int value;

    TroubleConditionTypeEnum(int val)
    {
        value = val;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Retrieves the {@link TroubleConditionTypeEnum} by its value.
     *
     * @param value The number as an int.
     * @return The {@link TroubleConditionTypeEnum} associated with the int.
     */
    public static TroubleConditionTypeEnum fromInt(int value)
    {
        // Linear scan. An unknown value such as 13 returns UNSPECIFIED rather than null, so
        // callers get no null from this method.
        for (TroubleConditionTypeEnum tcte : values())
        {
            if (tcte.getValue() == value)
            {
                return tcte;
            }
        }

        return TroubleConditionTypeEnum.UNSPECIFIED;
    }
}
