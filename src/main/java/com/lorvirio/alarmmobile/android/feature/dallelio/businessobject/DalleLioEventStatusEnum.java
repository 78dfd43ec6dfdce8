/*
 * Maps an integer event status code to the string resource that describes it; only codes 0 and 3
 * have a message.
 */
package com.lorvirio.alarmmobile.android.feature.dallelio.businessobject;

import androidx.annotation.StringRes;

import com.lorvirio.alarmmobile.android.R;

public class DalleLioEventStatusEnum
{
    private static final int IMAGE_SENSOR_UPLOAD_COMMAND_WAS_SENT = 0;
    private static final int IMAGE_SENSOR_FAILED_OVER_LIMIT = 3;

    public static @StringRes int getAssociatedStringRes(int eventStatus)
    {
        switch (eventStatus)
        {
            case IMAGE_SENSOR_UPLOAD_COMMAND_WAS_SENT:
                return R.string.upload_command_was_sent;
            case IMAGE_SENSOR_FAILED_OVER_LIMIT:
                return R.string.upload_failed_over_upload_limit;
            // Any other code yields 0, which is not a valid resource id, so callers must check it
            // before use.
            default:
                return 0;
        }
    }
}
