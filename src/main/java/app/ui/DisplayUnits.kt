/*
 * Converts between dp, sp and pixels using the display metrics of Resources.getSystem(), not any
 * app context. dpToPixelsInt truncates and then lifts zero to one: 0.4dp at density 2 gives 0.8,
 * then 0, then 1.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue

object DisplayUnits {
    private val systemResources: Resources = Resources.getSystem()

    /**
     * Converts dips to pixels.
     */
    @JvmStatic
    fun dpToPixels(dp: Int) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), systemResources.displayMetrics)

    /**
     * Converts dips to whole pixels, never returning zero.
     */
    @JvmStatic
    fun dpToPixelsInt(dp: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, systemResources.displayMetrics)
        .toInt().let { if (it == 0) 1 else it }

    /**
     * Converts pixels to dips.
     */
    @JvmStatic
    fun pixelsToDp(px: Int) = px.toFloat() / systemResources.displayMetrics.density

    /**
     * The sp unit also applies the font scale held in those system metrics.
     */
    @JvmStatic
    fun spToPixels(sp: Int): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), systemResources.displayMetrics)
}
