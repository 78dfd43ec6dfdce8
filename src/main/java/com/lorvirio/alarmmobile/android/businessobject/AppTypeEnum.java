/*
 * Two app kinds, each paired with a fixed integer code.
 */
package com.lorvirio.alarmmobile.android.businessobject;

public enum AppTypeEnum
{
    ALARM(0), SOLAR(1);

    private final int value;

    private AppTypeEnum(int value)
    {
        this.value = value;
    }
}
