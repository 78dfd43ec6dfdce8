package com.lorvirio.alarmmobile.android.feature.video.continuousrecording.model;

public enum TimeLineBottomSheetStateEnum
{
    /**
     * Lookup is by these ints, so each value must stay unique.
     */
    STATE_DRAGGING(1),
    STATE_SETTLING(2),
    STATE_EXPANDED(3),
    STATE_COLLAPSED(4),
    STATE_HIDDEN(5);

    private final int value;

    TimeLineBottomSheetStateEnum(int value)
    {
        this.value = value;
    }

    /**
     * Linear lookup over the five values; any unmatched int gives STATE_EXPANDED, e.g. fromInt(0)
     * or fromInt(6).
     */
    public static TimeLineBottomSheetStateEnum fromInt(int value)
    {
        for (TimeLineBottomSheetStateEnum b : TimeLineBottomSheetStateEnum.values())
        {
            if (b.getValue() == value)
            {
                return b;
            }
        }

        // If we don't match the value, we default into the state where the bottom sheet is fully visible.
        return STATE_EXPANDED;
    }

    public int getValue()
    {
        return this.value;
    }
}
