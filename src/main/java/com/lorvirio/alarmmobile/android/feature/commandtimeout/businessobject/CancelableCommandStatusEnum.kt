/*
 * Pairs each cancelable command status code with its optional string, color and icon resources;
 * NOT_CANCELABLE carries none, so callers must handle null resources.
 */
package com.lorvirio.alarmmobile.android.feature.commandtimeout.businessobject

import com.lorvirio.alarmmobile.android.R

enum class CancelableCommandStatusEnum(val value: Int, val stringRes: Int?, val colorRes: Int?, val iconRes: Int?) {
    NOT_CANCELABLE(0, null, null, null),
    CANCELABLE(1, R.string.command_status_pending, R.color.adc_accent_orange, R.drawable.icn_important),
    CANCELED(2, R.string.command_status_cancelled, R.color.adc_accent_blue, R.drawable.icn_circle_check_o),
    FAILED(3, R.string.command_status_failed, R.color.adc_accent_red, R.drawable.icn_warning);

    companion object {
        @JvmStatic
        fun fromInt(value: Int) = values().firstOrNull { it.value == value } ?: NOT_CANCELABLE
    }
}
