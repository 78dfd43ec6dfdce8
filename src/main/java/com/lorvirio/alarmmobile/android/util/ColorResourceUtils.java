package com.lorvirio.alarmmobile.android.util;

public class ColorResourceUtils
{
    // Keeps only the last six characters, dropping a leading alpha component.
    public static String removeTransparency(String color)
    {
        // For example, "FF112233" and "#112233" both give "112233", and shorter strings come back
        // unchanged.
        if(color.length() <= 6)
        {
            return color;
        }
        else
        {
            return color.substring(color.length() - 6);
        }
    }
}
