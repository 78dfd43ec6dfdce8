package app.chartfill

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.github.mikephil.charting.utils.Fill

/**
 * Makes the solid fill of a bar from a colour resource.
 */
class BarFillFactory(private val context: Context, private val colorRes: Int) {
    fun createFill(): Fill = Fill(ContextCompat.getColor(context, colorRes))

    /** The same colour with the given alpha (0-255), as the dimmed fill of bars that are not selected. */
    fun createFill(alpha: Int): Fill = Fill(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, colorRes), alpha))
}
