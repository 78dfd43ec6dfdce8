/*
 * Turns a water status into display text by resolving Android string and color resources against a
 * Context. A WaterUsageText names a format string and, optionally, a usage string and a color
 * resource. toText picks the format arguments according to which of those are set, and
 * formatColorHex converts a color to a hex code.
 */
package com.lorvirio.alarmmobile.android.feature.water.presenter

import android.content.Context

object WaterUsageFormatter {
    data class WaterUsageText(
        val statusDescriptionStringRes: Int,
        val waterUsageStringRes: Int? = null,
        val waterMeterStatusColorRes: Int? = null
    ) {
        fun toText(context: Context): String {
            // With only a color set, the format gets one argument, the color as hex; for example
            // 0xFF2196F3 masked with 0xFFFFFF gives 0x2196F3, printed as "#2196F3".
            if (waterUsageStringRes == null && waterMeterStatusColorRes != null) {
                return context.getString(
                    statusDescriptionStringRes,
                    formatColorHex(context.getColor(waterMeterStatusColorRes))
                )
            }

            // With both set, the usage text is the first argument and the color hex the second, so
            // the format string's placeholders must follow that order.
            if (waterUsageStringRes != null && waterMeterStatusColorRes != null) {
                return context.getString(
                    statusDescriptionStringRes,
                    context.getString(waterUsageStringRes),
                    formatColorHex(context.getColor(waterMeterStatusColorRes))
                )
            }

            // Any other combination, including a usage string with no color, uses the format with
            // no arguments, so a set usage string is then ignored.
            return context.getString(statusDescriptionStringRes)
        }
    }

    // Formats the RGB part of a color as "#RRGGBB", dropping alpha
    fun formatColorHex(color: Int): String = String.format("#%06X", (0xFFFFFF and color))
}
