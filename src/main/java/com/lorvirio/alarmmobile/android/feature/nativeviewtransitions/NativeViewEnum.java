/*
 * Maps integer view ids to named native screens, each flagged as supported or not. fromInt
 * resolves an id by scanning the constants in declaration order.
 */
package com.lorvirio.alarmmobile.android.feature.nativeviewtransitions;

/**
 * Enum to represent the native views, each with an id and whether it is supported
 */
public enum NativeViewEnum
{
    UNKNOWN(0, false),
    HOME(1, true),
    DOORBELL_INSTALL(2, true),
    CAMERA_INSTALL(3, true),
    THERMOSTATS(4, true),
    PANEL_SETTINGS(5, true),
    THERMOSTAT_SETTINGS(6, true),
    NORDEVIO_SETTINGS(7, true),
    VIDEO_SETTINGS(8, true),
    DOORBELL_SETTINGS(9, true),
    AUDIO_SETTINGS(10, true),
    CAR_SETTINGS(11, true),
    VIDEO(12, false),
    CAR_SETTINGS_V2(13, true),
    NEST_VIDEO_SETTINGS(14, true),
    CAR_LOCATION(15, true);

    private final int mValue;
    private final boolean mIsSupported;

    NativeViewEnum(final int value, boolean isSupported)
    {
        mValue = value;
        mIsSupported = isSupported;
    }

    /**
     * For example fromInt(15) gives CAR_LOCATION, while fromInt(16) or fromInt(-1) gives UNKNOWN,
     * which is itself unsupported. Ids must stay unique or the first match wins.
     */
    public static NativeViewEnum fromInt(final int viewId)
    {
        for (NativeViewEnum nativeViewEnum : values())
        {
            if (nativeViewEnum.getValue() == viewId)
            {
                return nativeViewEnum;
            }
        }

        return NativeViewEnum.UNKNOWN;
    }

    public int getValue()
    {
        return mValue;
    }

    public boolean isSupported()
    {
        return mIsSupported;
    }
}
