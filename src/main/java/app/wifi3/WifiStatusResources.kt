/*
 * Holds display styles for two status codes, built once from the Context: 0 gets a pause icon in
 * gray throughout, and 2 gets a play icon with a blue header and text color. Neither style carries
 * label text.
 */
package app.wifi3

import android.content.Context
import androidx.core.content.ContextCompat
import app.cache2.AccessibleItem
import app.cache2.ActionStyle
import app.events.model.IconIds
import app.res.ColorRes

class WifiStatusResources(context: Context) : AccessibleItem(2) {

    init {
        // Styles keyed by status code
        put(
            0, ActionStyle(
                IconIds.pause,
                IconIds.pause,
                ContextCompat.getColor(context, ColorRes.gray_80),
                "",
                colorHd = ContextCompat.getColor(context, ColorRes.gray_80),
                colorText = ContextCompat.getColor(context, ColorRes.gray_80)
            )
        )

        // This class adds entries only for 0 and 2, so any other status code has no style here.
        put(
            2, ActionStyle(
                IconIds.circlePlay,
                IconIds.circlePlay,
                ContextCompat.getColor(context, ColorRes.gray_80),
                "",
                colorHd = ContextCompat.getColor(context, ColorRes.adc_accent_uiblue),
                colorText = ContextCompat.getColor(context, ColorRes.adc_accent_uiblue)
            )
        )
    }
}
